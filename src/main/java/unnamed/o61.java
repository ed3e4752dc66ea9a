package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin collection helpers (kotlin.collections.CollectionsKt) under the name the callers use:
 * F0 distinct, I0 first, J0 firstOrNull, K0 getOrNull, P0 last, Q0 lastOrNull, V0 plus, Z0
 * reversed, c1 sortedWith, j1 toList, k1 toLongArray, l1 toMutableList, n1 toSet.
 */
public final class o61 {
    private o61() {
    }

    public static List F0(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static Object I0(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object J0(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static Object K0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object P0(Iterable iterable) {
        return CollectionsKt.last(iterable);
    }

    public static Object Q0(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static List V0(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List Z0(Iterable iterable) {
        return CollectionsKt.reversed(iterable);
    }

    public static List c1(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List j1(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static long[] k1(Collection collection) {
        return CollectionsKt.toLongArray(collection);
    }

    public static List l1(Iterable iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    public static Set n1(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
