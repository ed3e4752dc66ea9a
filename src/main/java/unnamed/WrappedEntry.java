package unnamed;

/**
 * An entry wrapped once more; TransformDispatcher kind 11 unwraps it to the entry's value.
 */
public final class WrappedEntry {
    public final Entry entry;

    public WrappedEntry(Entry entry) {
        this.entry = entry;
    }

    /** The wrapped entry: one value. */
    public static final class Entry {
        public final Object value;

        public Entry(Object value) {
            this.value = value;
        }
    }
}
