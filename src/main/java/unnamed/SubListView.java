/*
 * List view over an ImmutableList that maps each index by a fixed offset and stores no elements of
 * its own.
 */
package unnamed;

import java.util.List;

import kotlinx.collections.immutable.ImmutableList;

public final class SubListView extends v1 {
    public final ImmutableList list;
    public final int offset;
    public final int size;

    public SubListView(ImmutableList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        hn9.w(fromIndex, toIndex, list.size());
        this.size = toIndex - fromIndex;
    }

    @Override
    public Object get(int index) {
        hn9.t(index, this.size);
        // With fromIndex 2 and toIndex 5, size is 3 and get(0) reads list.get(2).
        return this.list.get(index + this.offset);
    }

    @Override
    public int getSize() {
        return this.size;
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        hn9.w(fromIndex, toIndex, this.size);
        // Shifting by offset keeps a single level of wrapping: view(2, 5).subList(1, 3) covers
        // list indices 3 to 5.
        return new SubListView(this.list, fromIndex + this.offset, toIndex + this.offset);
    }
}
