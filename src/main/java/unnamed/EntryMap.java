package unnamed;

import java.util.HashMap;

/**
 * A hash map sized for an expected count of entries.
 */
public final class EntryMap extends HashMap {

    public EntryMap(int expectedSize) {
        super(CapacityUtils.capacityFor(expectedSize));
    }
}
