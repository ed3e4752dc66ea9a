package unnamed;

/**
 * An entry with an int key and an optional tag.
 */
public final class KeyedEntry {
    public final int key;
    public final Object tag;

    public KeyedEntry(int key, Object tag) {
        this.key = key;
        this.tag = tag;
    }
}
