/*
 * Exposes the inherited IdList storage through java.util.Map. The entry-set, key-set and values
 * views are each created on first request and then cached on the map. The bulk key helpers and
 * putAll work through the inherited containsKey, remove, put, ensureCapacity and size.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends IdList implements Map {

    /**
     * This field is null until the first entrySet call, and the same view is returned afterwards.
     */
    public MapEntrySet entrySetView;

    public CollectionKeys keySetView;

    public ContainerCollectionView valuesView;

    public ArrayMap() {

    }

    public ArrayMap(int capacity) {
        super(capacity);
    }

    public ArrayMap(IdList idList) {
        super(idList);
    }

    @Override
    public final Set entrySet() {
        MapEntrySet entrySetView = this.entrySetView;
        if (entrySetView == null) {
            entrySetView = new MapEntrySet(this, (byte) 0);
            this.entrySetView = entrySetView;
        }
        return entrySetView;
    }

    /**
     * An empty collection yields true. The loop stops at the first key the map lacks.
     */
    public final boolean containsAllKeys(Collection collection) {
        for (Object o : collection) {
            if (!super.containsKey(o)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The size is compared before and after the loop, so absent keys add nothing. An empty
     * collection, or one with no present keys, returns false.
     */
    public final boolean removeAllKeys(Collection collection) {
        int sizeBefore = this.size;
        for (Object o : collection) {
            super.remove(o);
        }
        return sizeBefore != this.size;
    }

    @Override
    public final Set keySet() {
        CollectionKeys keySetView = this.keySetView;
        if (keySetView == null) {
            keySetView = new CollectionKeys(this);
            this.keySetView = keySetView;
        }
        return keySetView;
    }

    @Override
    public final void putAll(Map from) {
        int sizeBefore = this.size;
        // Room is reserved as if every incoming key were new, so copying does not trigger repeated
        // growth. Keys already present only leave spare capacity.
        this.ensureCapacity(from.size() + sizeBefore);
        for (Entry entry : (Set<? extends Entry>) from.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ContainerCollectionView valuesView = this.valuesView;
        if (valuesView == null) {
            valuesView = new ContainerCollectionView(this);
            this.valuesView = valuesView;
        }
        return valuesView;
    }
}
