/*
 * List over the first length slots of an array, which is kept by reference and returned as is by
 * y().
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends yra {
    public static final ImmutableArrayList EMPTY = new ImmutableArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArrayList(int length, Object[] elements) {
        super((byte) 3);
        this.elements = elements;
        this.length = length;
    }

    @Override
    public Object get(int index) {
        // Index and length go to pg8.d before the read; a null slot throws NullPointerException
        // instead of being returned.
        pg8.d(index, this.length);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public int v() {
        return 0;
    }

    @Override
    public int t() {
        return this.length;
    }

    @Override
    public int s(Object[] target) {
        Object[] local = this.elements;
        int length = this.length;
        // target needs at least length slots from position 0, or System.arraycopy throws.
        System.arraycopy(local, 0, target, 0, length);
        return length;
    }

    @Override
    public Object[] y() {
        return this.elements;
    }

    @Override
    public int size() {
        return this.length;
    }
}
