package unnamed;

import kotlin.collections.MapsKt;

/** Kotlin's hash map capacity for an expected size (MapsKt.mapCapacity) under the name JsonEscaper uses. */
public final class HashCapacity {
    private HashCapacity() {
    }

    public static int forSize(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
