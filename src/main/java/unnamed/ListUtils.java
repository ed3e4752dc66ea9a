/*
 * Holds no state: each static method passes its arguments straight to the Kotlin standard library
 * and returns that call's result unchanged. Callers only need to mind getOrNull, which takes the
 * index before the list, and toSet, which keeps the set apart from the single-element setOf.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.math.MathKt;
import kotlinx.datetime.format.DateTimeFormatBuilder;

/**
 * Kotlin collection and math helpers under the name the callers use: asList, roundToInt,
 * toCollection(ArrayList), getOrNull, setOf.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    /**
     * Kotlin's roundToInt rounds ties toward positive infinity (2.5 gives 3, -2.5 gives -2),
     * clamps values beyond the int range, and throws IllegalArgumentException on NaN.
     */
    public static int roundToInt(float value) {
        return MathKt.roundToInt(value);
    }

    /**
     * toCollection adds every element to the new ArrayList and returns that same list, so the cast
     * always holds.
     */
    public static ArrayList toArrayList(Iterable iterable) {
        return (ArrayList) CollectionsKt.toCollection(iterable, new ArrayList());
    }

    /**
     * An index below zero or past the end gives null rather than throwing.
     */
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Set setOf(Object element) {
        return SetsKt.setOf(element);
    }

    /**
     * Duplicates are dropped and the first occurrence fixes the iteration order.
     */
    public static Set toSet(Object[] elements) {
        return SetsKt.setOf(elements);
    }

    /** A literal character in a kotlinx-datetime format (DateTimeFormatBuilder.char). */
    public static void appendChar(DateTimeFormatBuilder builder, char value) {
        DateFormatParts.appendChar(builder, value);
    }
}
