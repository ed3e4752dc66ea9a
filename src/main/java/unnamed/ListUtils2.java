package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the name the callers use; only
 * the ones called from built files are here.
 */
public final class ListUtils2 {
    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return (Set<T>) CollectionsKt.toSet(items);
    }

    /** The elements of items that are not in removed, in order (items - removed). */
    public static <T> List<T> without(Set<? extends T> removed, Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.minus(items, removed);
    }

    // dispatch: (ActionDispatcher kinds 7, 26) first element (first()) and a list copy (toList()).
    public static <T> T first(List<? extends T> items) {
        return (T) CollectionsKt.first(items);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return (List<T>) CollectionsKt.toList(items);
    }

    private ListUtils2() {
    }

    // settab: a map lookup (SwitchLambda2 kind 25).
    public static <K, V> V lookup(java.util.Map<K, ? extends V> map, K key) {
        return map.get(key);
    }

    // s7lib4: joinToString with R8's default mask (bits 1-4: prefix, postfix, limit, truncated); JsonEscaper.
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix,
                -1, "...", transform);
    }
}
