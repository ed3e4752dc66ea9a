package unnamed;

import androidx.collection.internal.ContainerHelpersKt;

/**
 * AndroidX collection's binary search over the first size entries of a sorted int array, under the
 * name the callers use: the index of value, or ~(insertion point) when it is absent.
 */
public final class ArraySearch {
    private ArraySearch() {
    }

    public static int binarySearch(int size, int value, int[] array) {
        return ContainerHelpersKt.binarySearch(array, size, value);
    }
}
