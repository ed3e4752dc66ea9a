/*
 * A set view over a KeyMap: kind 0 exposes its entries and any other kind its keys. Both views
 * share the map's size, emptiness and clear, refuse add and addAll, and write removals straight
 * through to the map after calling ensureMutable. Lookups go through the map's indexOf and its
 * values array, and iteration is a MapIterator over the same map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MapView extends AbstractMapView {
    /**
     * Zero selects the entry view; every other value behaves as the key view.
     */
    public final byte kind;
    public final KeyMap map;

    public MapView(KeyMap map, byte kind) {
        super(0);
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;

            default:
                return this.map.size;
        }
    }

    @Override
    public final boolean add(Object element) {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) element;
                // A null element throws NullPointerException first; otherwise every add throws
                // UnsupportedOperationException, as does addAll.
                entry.getClass();
                throw new UnsupportedOperationException();

            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                throw new UnsupportedOperationException();

            default:
                elements.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;

            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // Non-entry elements are simply not contained; an entry matches only if its key is
                // present and the value stored at that index equals its value, e.g. key a mapped
                // to 1 contains (a, 1) but not (a, 2).
                if (!(element instanceof Map.Entry)) return false;
                KeyMap map = this.map;
                Map.Entry entry = (Map.Entry) element;
                map.getClass();
                int key = map.indexOf(entry.getKey());
                return (key >= 0 && ObjectsUtil.equal(map.values[key], entry.getValue()));
            default:
                // For the key view, membership is plain key lookup.
                return this.map.containsKey(element);
        }
    }

    @Override
    public final boolean containsAll(Collection elements) {
        switch (this.kind) {
            case 0:
                elements.getClass();
                // Containment of the whole collection of entries is left to the map's own
                // containsAllEntries.
                return this.map.containsAllEntries(elements);
            default:
                return super.containsAll(elements);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.map.isEmpty();
            default:
                return this.map.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                this.map.getClass();
                // The iterator gets the same split as the view: 0 here for entries, 1 for keys.
                return new MapIterator(this.map, (byte) 0);
            default:
                this.map.getClass();
                return new MapIterator(this.map, (byte) 1);
        }
    }

    @Override
    public final boolean remove(Object element) {
        switch (this.kind) {
            case 0:
                if (element instanceof Map.Entry) {
                    KeyMap map = this.map;
                    Map.Entry entry = (Map.Entry) element;
                    map.getClass();
                    // ensureMutable is called before the lookup, so it runs even when nothing ends
                    // up removed.
                    map.ensureMutable();
                    int index = map.indexOf(entry.getKey());
                    // An entry is removed only when both key and value match; a matching key with
                    // a different value leaves the map unchanged and returns false.
                    if (index >= 0 && ObjectsUtil.equal(map.values[index], entry.getValue())) {
                        map.removeAt(index);
                        return true;
                    }
                }
                return false;
            default:
                KeyMap map = this.map;
                map.ensureMutable();
                int index = map.indexOf(element);
                // A key not in the map returns false without changing it.
                if (index < 0) {
                    return false;
                }
                map.removeAt(index);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (this.kind) {
            case 0:
                KeyMap map = this.map;
                elements.getClass();
                // ensureMutable runs first, then AbstractMapView's implementation does the bulk
                // work; retainAll follows the same order.
                map.ensureMutable();
                return super.removeAll(elements);

            default:
                KeyMap map1 = this.map;
                elements.getClass();
                map1.ensureMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (this.kind) {
            case 0:
                KeyMap map = this.map;
                elements.getClass();
                map.ensureMutable();
                return super.retainAll(elements);

            default:
                KeyMap map1 = this.map;
                elements.getClass();
                map1.ensureMutable();
                return super.retainAll(elements);
        }
    }
}
