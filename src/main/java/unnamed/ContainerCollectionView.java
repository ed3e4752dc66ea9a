/*
 * Exposes a CollectionMap's elements as a live java.util.Collection: reads go through its size e
 * and positional accessor i, lookups through a, and removals through g, so changes made through
 * the view change the container. add and addAll always throw UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ContainerCollectionView implements Collection {
    public final CollectionMap container;

    @Override // java.util.Collection
    public final Object[] toArray() {
        // Copies the current elements in index order into a new array that later container changes
        // do not affect.
        IdList idList = this.container;
        int size = idList.e;
        Object[] array = new Object[size];
        for (int i = 0; i < size; i++) {
            array[i] = idList.i(i);
        }
        return array;
    }

    public ContainerCollectionView(CollectionMap container) {
        this.container = container;
    }

    @Override // java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final void clear() {
        this.container.clear();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        // a returns a negative index for an absent element.
        return this.container.a(obj) >= 0;
    }

    @Override // java.util.Collection
    public final boolean containsAll(Collection collection) {
        // Stops at the first missing element; an empty argument yields true.
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Collection
    public final boolean isEmpty() {
        return this.container.isEmpty();
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new zw(this.container, (byte) 1);
    }

    @Override // java.util.Collection
    public final boolean remove(Object obj) {
        IdList idList = this.container;
        int index = idList.a(obj);
        // Removes only the index returned by a; returns false without change when the element is
        // absent.
        if (index < 0) {
            return false;
        }
        idList.g(index);
        return true;
    }

    @Override // java.util.Collection
    public final boolean removeAll(Collection collection) {
        IdList idList = this.container;
        int size = idList.e;
        boolean z = false;
        int i = 0;
        // After g(i), i steps back and size shrinks by one, so the next test is again at index i
        // and the loop never reads past the shortened end.
        while (i < size) {
            if (collection.contains(idList.i(i))) {
                idList.g(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final boolean retainAll(Collection collection) {
        IdList idList = this.container;
        int size = idList.e;
        boolean z = false;
        int i = 0;
        while (i < size) {
            // Same loop as removeAll with the test inverted: elements absent from the argument are
            // removed.
            if (!collection.contains(idList.i(i))) {
                idList.g(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    @Override // java.util.Collection
    public final int size() {
        return this.container.e;
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        IdList idList = this.container;
        int size = idList.e;
        // A too-small array is replaced by a new one of the same component type and exact size; a
        // larger one gets null right after the last element, e.g. size 2 into length 5 sets index
        // 2 to null.
        if (array.length < size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = idList.i(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }
}
