/*
 * A UI event carrying the selected ReadingStatus, with value equality: two events are equal
 * exactly when their collections are equal.
 */
package unnamed;

public final class CollectionSelected implements UiEvent {
    public final ReadingStatus collection;

    public CollectionSelected(ReadingStatus collection) {
        this.collection = collection;
    }

    @Override
    public String toString() {
        return "CollectionSelected(collection=" + this.collection + ')';
    }

    @Override
    public int hashCode() {
        // collection must be non-null here and in equals, since both call its methods directly.
        return this.collection.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CollectionSelected)) {
            return false;
        }
        CollectionSelected event = (CollectionSelected)other;
        return this.collection.equals(event.collection);
    }
}
