package unnamed;

/**
 * Kotlin's collection sizing helper (kotlin.collections.MapsKt.mapCapacity, internal there) under the
 * name the callers use: the capacity a hash map needs to hold the expected number of entries.
 */
public final class RangesKt {
    private RangesKt() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) ((float) expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
