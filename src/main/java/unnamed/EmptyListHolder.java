package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * Kotlin's shared empty list (kotlin.collections.EmptyList) under the name the callers use: a read-only list
 * with no elements.
 */
public final class EmptyListHolder extends AbstractList implements RandomAccess, Serializable {
    public static final EmptyListHolder INSTANCE = new EmptyListHolder();

    private EmptyListHolder() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
