/*
 * Base for read-only iterators over a slice of an Object array. reset points the iterator at an
 * array, an end bound size and a current index, and hasNext stays true while index is below size.
 * Until reset is called, the array is an empty trie buffer chosen by kind: 1 selects the map node
 * buffer, and any other kind selects the set node buffer. remove throws in every case.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterator implements Iterator, MappedMarker {

    public final byte kind;
    public Object[] array;
    public int size;
    public int index;

    public ArrayIterator(byte kind) {
        this.kind = kind;

        switch (kind) {
            case 1:
                array = MapTrieNode.EMPTY.buffer;
                break;
            default:
                array = SetTrieNode.EMPTY.buffer;
                break;
        }
    }

    public final void reset(int size, int index, Object[] array) {
        this.array = array;
        this.size = size;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }

        return index < size;
    }

    @Override
    public void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
