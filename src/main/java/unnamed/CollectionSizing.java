package unnamed;

import kotlin.collections.MapsKt;

/**
 * Kotlin's map capacity for an expected size (kotlin.collections.MapsKt.mapCapacity) under the name the
 * callers use.
 */
public final class CollectionSizing {
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    private CollectionSizing() {
    }
}
