package unnamed;

import java.util.ArrayList;

/**
 * A list of KeyedEntry items; TaggedSupplier kind 2 indexes them by key.
 */
public final class EntryList {
    public final ArrayList entries;

    public EntryList(ArrayList entries) {
        this.entries = entries;
    }
}
