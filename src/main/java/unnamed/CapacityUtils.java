package unnamed;

import kotlin.collections.MapsKt;

/**
 * Hands on to Kotlin's mapCapacity (the hash capacity that holds the given count).
 */
public final class CapacityUtils {

    private CapacityUtils() {
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
