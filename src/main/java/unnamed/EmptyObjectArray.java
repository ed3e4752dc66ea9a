/*
 * Immutable sequence backed by an object array and shared as the EMPTY instance; size and copyInto
 * report zero elements whatever array it holds.
 */
package unnamed;

import java.util.Objects;

public final class EmptyObjectArray extends ImmutableSeq {
    public static final EmptyObjectArray EMPTY = new EmptyObjectArray(new Object[0]);
    public final transient Object[] elements;

    public EmptyObjectArray(Object[] objArr) {
        super((byte) 0);
        this.elements = objArr;
    }

    @Override
    public final Object get(int i) {
        // The index and 0 are passed to ii9.v before the array is read, and a null element is
        // rejected with NullPointerException.
        ii9.v(i, 0);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return 0;
    }
}
