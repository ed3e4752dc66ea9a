package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/**
 * Kotlin's setOf (kotlin.collections.SetsKt) under the name the callers use.
 */
public final class Lists {
    private Lists() {
    }

    public static Set toSet(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    // s7lib7: Kotlin's copyInto (ArraysKt) in the argument orders SparseArrayMap passes.
    public static int[] copyInts(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static Object[] copyObjects(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }
}
