/*
 * Static wrappers over Kotlin's collection functions that let Java callers join, sort, take from,
 * concatenate and deduplicate iterables.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's collection functions (kotlin.collections.CollectionsKt) under the name the callers use.
 */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** joinToString with the separator, prefix and postfix given (null: the default) and the rest default. */
    public static String joinToString(Iterable iterable, String separator, String prefix, String postfix,
            Function1 transform, int defaults) {
        // A null separator, prefix or postfix becomes Kotlin's default (", ", "", ""). The limit
        // of -1 means no limit, so "..." is never appended, and the defaults mask is ignored.
        return CollectionsKt.joinToString(iterable, separator != null ? separator : ", ", prefix != null ? prefix : "",
                postfix != null ? postfix : "", -1, "...", transform);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int count) {
        return CollectionsKt.take(iterable, count);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        // The collection is copied first, so the caller's collection is left unchanged. Duplicates
        // are kept: [1, 2] plus [2, 3] gives [1, 2, 2, 3].
        ArrayList result = new ArrayList(collection);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
