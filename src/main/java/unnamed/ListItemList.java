/*
 * Holds ListItem elements in an ArrayList and counts changes in modCount, which it updates on
 * mutating calls made on this list. Single-element add, set, remove by index and clear always
 * count, while bulk and remove-by-object calls count only when the backing list reports a change.
 * Lookups accept any object but answer false or -1 for anything that is not a ListItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListItemList implements List, TrackedCollection {

    public final ArrayList backing;
    /**
     * Incremented only by this class's mutators; edits made through listIterator or subList reach
     * the backing list directly and are not counted.
     */
    public int modCount;
    public boolean enabled = true;

    public ListItemList(int expectedSize) {
        this.backing = new ArrayList(expectedSize);
    }

    @Override
    public final Object[] toArray() {
        return ArrayHelpers.toArray(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        ListIterator listIterator = this.backing.listIterator(i);
        listIterator.getClass();
        return listIterator;
    }

    @Override
    public final ListItem get(int i) {
        Object obj = this.backing.get(i);
        // Used only as a null check; the cast then throws ClassCastException if the stored element
        // is not a ListItem.
        obj.getClass();
        return (ListItem) obj;
    }

    @Override
    public final void add(int i, Object obj) {
        ListItem listItem = (ListItem) obj;
        // Dereferencing with getClass() throws NullPointerException on a null item before modCount
        // changes, so a rejected add leaves the count as it was.
        listItem.getClass();
        this.modCount++;
        this.backing.add(i, listItem);
    }

    @Override
    public final boolean addAll(int i, Collection elements) {
        elements.getClass();
        boolean addAll = this.backing.addAll(i, elements);
        if (addAll) {
            this.modCount++;
        }
        return addAll;
    }

    @Override
    public final Object remove(int i) {
        this.modCount++;
        Object remove = this.backing.remove(i);
        remove.getClass();
        return (ListItem) remove;
    }

    @Override
    public final Object set(int i, Object obj) {
        ListItem listItem = (ListItem) obj;
        listItem.getClass();
        this.modCount++;
        // set counts as a modification even when the new item equals the old one.
        Object obj2 = this.backing.set(i, listItem);
        obj2.getClass();
        return (ListItem) obj2;
    }

    @Override
    public final boolean add(Object obj) {
        ListItem listItem = (ListItem) obj;
        listItem.getClass();
        this.modCount++;
        return this.backing.add(listItem);
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        boolean addAll = this.backing.addAll(elements);
        if (addAll) {
            this.modCount++;
        }
        return addAll;
    }

    @Override
    public final void clear() {
        // Counted even when the list is already empty, so clear always changes modCount.
        this.modCount++;
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // A null or any non-ListItem argument cannot be in the list, so this returns false without
        // touching the backing list.
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        return this.backing.contains(listItem);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        return this.backing.containsAll(elements);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof ListItem)) {
            return -1;
        }
        ListItem listItem = (ListItem) obj;
        return this.backing.indexOf(listItem);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        // Iterates over a copy taken now, so changes made during iteration are neither seen nor
        // raise ConcurrentModificationException from this iterator.
        return new ArrayList(this.backing).iterator();
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof ListItem)) {
            return -1;
        }
        ListItem listItem = (ListItem) obj;
        return this.backing.lastIndexOf(listItem);
    }

    @Override
    public final ListIterator listIterator() {
        // Unlike iterator(), this returns a live iterator over the backing list.
        ListIterator listIterator = this.backing.listIterator();
        listIterator.getClass();
        return listIterator;
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof ListItem)) {
            return false;
        }
        ListItem listItem = (ListItem) obj;
        boolean remove = this.backing.remove(listItem);
        if (remove) {
            this.modCount++;
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        // removeAll and retainAll add one to modCount per call that changes the list, however many
        // items were removed.
        boolean removeAll = this.backing.removeAll(elements);
        if (removeAll) {
            this.modCount++;
        }
        return removeAll;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        boolean retainAll = this.backing.retainAll(elements);
        if (retainAll) {
            this.modCount++;
        }
        return retainAll;
    }

    @Override
    public final int size() {
        return this.backing.size();
    }

    @Override
    public final List subList(int i, int i2) {
        List subList = this.backing.subList(i, i2);
        subList.getClass();
        return subList;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        return ArrayHelpers.toArray(this, array);
    }
}
