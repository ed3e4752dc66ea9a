package unnamed;

import java.util.ArrayList;

/**
 * Entries grouped by key: each key of the map holds the list of its entries, in the order added.
 */
public final class EntryIndex {
    public final EntryMap map;

    public EntryIndex(EntryMap map) {
        this.map = map;
    }

    public static void put(EntryMap map, Object key, Object entry) {
        ArrayList list = (ArrayList) map.get(key);
        if (list == null) {
            list = new ArrayList();
            map.put(key, list);
        }
        list.add(entry);
    }
}
