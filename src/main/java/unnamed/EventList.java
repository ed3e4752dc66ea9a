package unnamed;

/**
 * A growable list read directly through its backing array: the first size slots of content are
 * the items.
 */
public final class EventList {
    public Object[] content = new Object[16];
    public int size;

    public final boolean isNotEmpty() {
        return this.size != 0;
    }
}
