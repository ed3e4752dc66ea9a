/*
 * A view over a contiguous range of another immutable list that shares the source's backing array
 * instead of copying it. The slice adds its offset to the source's start for array bounds and to
 * indices for element access. Example: a slice with offset 2 and length 3, over a source starting
 * at array index 4, spans array indices 6 up to 9.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableListSlice extends ImmutableListBase {
    public final ImmutableListBase source;
    public final transient int offset;
    public final transient int length;

    public ImmutableListSlice(ImmutableListBase source, int offset, int length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return source.internalArray();
    }

    @Override
    public final int internalArrayEnd() {
        return source.internalArrayStart() + offset + length;
    }

    @Override
    public final int internalArrayStart() {
        return source.internalArrayStart() + offset;
    }

    @Override
    public final Object get(int index) {
        int size = length;
        // The index is checked against the slice length rather than the source, so a read past the
        // slice fails even when the source has more elements.
        CommonUtils.checkElementIndex(index, size);
        return source.get(index + offset);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final ImmutableListBase subList(int from, int to) {
        int length = this.length;
        CommonUtils.checkPositionIndexes(from, to, length);
        // Sub-slicing goes back to the source with shifted bounds; for offset 2, subList(1, 2)
        // asks the source for 3 to 4.
        return source.subList(from + this.offset, to + this.offset);
    }
}
