/*
 * Iterates one of several source types by position, with a kind tag choosing how the stored source
 * is read. Each constructor stores the source, records its size once and sets the kind. next
 * returns the element at index and advances it, and hasNext compares index against the saved size.
 * One kind instead wraps a plain Iterator under an explicit cap, and stops at whichever runs out
 * first. That kind is the only one that supports remove.
 */
package unnamed;

import java.util.Iterator;

public final class MultiSourceIterator implements Iterator {
    /**
     * Tells which constructor built this iterator: 0 sized collection, 1 capped iterator, 2
     * element source, 3 indexed, 4 list, 5 array, 6 set. The default branches cover 7, the map
     * source.
     */
    public final byte kind;
    /**
     * Position of the next element; it starts at 0 and next only ever increases it.
     */
    public int index;
    /**
     * Read once at construction, so later changes in the source's size are not seen by hasNext or
     * next.
     */
    public final int size;
    public final Object source;

    /**
     * Each positional constructor calls size() on its source once, here at construction.
     */
    public MultiSourceIterator(IndexedSource source) {
        this.kind = (byte) 3;
        this.source = source;
        this.size = source.size();
    }

    public MultiSourceIterator(ListSource source) {
        this.kind = (byte) 4;
        this.source = source;
        this.size = source.size();
    }

    public MultiSourceIterator(ArraySource source) {
        this.kind = (byte) 5;
        this.source = source;
        this.size = source.size();
    }

    public MultiSourceIterator(SetSource source) {
        this.kind = (byte) 6;
        this.source = source;
        this.size = source.size();
    }

    public MultiSourceIterator(MapSource source) {
        this.kind = (byte) 7;
        this.source = source;
        this.size = source.size();
    }

    public MultiSourceIterator(SizedCollection source) {
        this.kind = (byte) 0;
        this.source = source;
        this.size = source.size();
    }

    /**
     * Caps the wrapped iterator at size elements; for example, size 2 over a five-element iterator
     * yields two elements.
     */
    public MultiSourceIterator(int size, Iterator source) {
        this.kind = (byte) 1;
        this.source = source;
        this.size = size;
    }

    public MultiSourceIterator(ElementSource source) {
        this.kind = (byte) 2;
        this.source = source;
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            case 1:
                // False once the cap is reached or the wrapped iterator is exhausted, whichever
                // comes first.
                return this.index < this.size && ((Iterator) this.source).hasNext();
            case 2:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            case 3:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            case 4:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            case 5:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            case 6:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
            default:
                if (this.index >= this.size) {
                    return false;
                }
                return true;
        }
    }

    @Override
    public final Object next() {
        // Kind, size and source are read into locals once. Each positional branch stores index + 1
        // before calling get, so an exception from get still uses up that position. With size 3,
        // calls return positions 0, 1 and 2, and a fourth call fails.
        byte b = this.kind;
        int i = this.size;
        Object obj = this.source;
        switch (b) {
            case 0:
                int i2 = this.index;
                if (i2 < i) {
                    this.index = i2 + 1;
                    return ((SizedCollection) obj).get(i2);
                }
                // Past the end, the error helper is called; the null after it is reached only if
                // that helper returns.
                IteratorErrors.throwNoSuchElement();
                return null;
            case 1:
                // Going through hasNext checks both the cap and the wrapped iterator before index
                // is counted up.
                if (hasNext()) {
                    this.index++;
                    return ((Iterator) obj).next();
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            case 2:
                int i3 = this.index;
                if (i3 < i) {
                    this.index = i3 + 1;
                    return ((ElementSource) obj).get(i3);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            case 3:
                int i4 = this.index;
                if (i4 < i) {
                    this.index = i4 + 1;
                    return ((IndexedSource) obj).get(i4);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            case 4:
                int i5 = this.index;
                if (i5 < i) {
                    this.index = i5 + 1;
                    return ((ListSource) obj).get(i5);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            case 5:
                int i6 = this.index;
                if (i6 < i) {
                    this.index = i6 + 1;
                    return ((ArraySource) obj).get(i6);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            case 6:
                int i7 = this.index;
                if (i7 < i) {
                    this.index = i7 + 1;
                    return ((SetSource) obj).get(i7);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
            default:
                int i8 = this.index;
                if (i8 < i) {
                    this.index = i8 + 1;
                    return ((MapSource) obj).get(i8);
                }
                IteratorErrors.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        // Removal is delegated only for the capped-iterator kind; every positional kind throws
        // UnsupportedOperationException.
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            // Removing does not change index, so a removed element still counts toward the cap.
            case 1:
                ((Iterator) this.source).remove();
                return;
            case 2:
                throw new UnsupportedOperationException();
            case 3:
                throw new UnsupportedOperationException();
            case 4:
                throw new UnsupportedOperationException();
            case 5:
                throw new UnsupportedOperationException();
            case 6:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
