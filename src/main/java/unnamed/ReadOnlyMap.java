/*
 * Base for immutable maps that implement java.util.Map on top of three abstract members: entries,
 * keys and count. Queries, equality, hashing and text are built from those, while get and
 * containsKey are left to subclasses. Every mutator throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class ReadOnlyMap implements Map, SharedMap {
    public abstract Set entries();
    public abstract Set keys();
    public abstract int count();

    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Linear scan comparing each entry's value with obj through ObjectsUtil.areEqual; it stops at
     * the first match.
     */
    public boolean containsValue(Object obj) {
        Set<Map.Entry<Object, Object>> ogEntries = this.entries();
        if (ogEntries instanceof Collection && ogEntries.isEmpty()) {
            return false;
        } else {
            for (Map.Entry<Object, Object> t : ogEntries) {
                if (ObjectsUtil.areEqual(t.getValue(), obj)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Each call returns a new ValuesCollection over this map.
     */
    public Collection valueCollection() {
        return new ValuesCollection(this, (byte) 1);
    }

    public final Set entrySet() {
        return (Set) this.entries();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Maps of different size are never equal, so the per-entry check below only has to
            // confirm that each of the other map's entries is present here with an equal value.
            if (obj instanceof Map && this.count() == ((Map) obj).size()) {
                Iterable otherEntries = (Iterable) ((Map) obj).entrySet();

                if (otherEntries instanceof Collection && ((Collection) otherEntries).isEmpty()) {
                    // An empty other map of equal size means both are empty.
                    return true;
                }

                Iterator iterator = otherEntries.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // A null entry from the other map makes the maps unequal.
                    if (entry != null) {
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        // Example: if this holds only b=1 and the other holds only a=null, get(a)
                        // is null and the values match, but containsKey(a) is false, so the result
                        // is false.
                        Object ourValue = this.get(key);
                        // A null value only matches when the key is actually present.
                        if (ObjectsUtil.areEqual(value, ourValue) && (ourValue != null || this.containsKey(key))) {
                            continue;
                        }
                    }

                    return false;
                }

                return true;
            }

            return false;
        }
    }

    public final int hashCode() {
        return this.entries().hashCode();
    }

    public final boolean isEmpty() {
        return this.count() == 0;
    }

    public final Set keySet() {
        return (Set) this.keys();
    }

    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final int size() {
        return this.count();
    }

    public final String toString() {
        // Entries are joined with ", " inside braces, and LambdaHandler formats each entry.
        return IterableFormat.joinToString(this.entries(), ", ", "{", "}", new LambdaHandler(this, (byte) 1), 24);
    }

    public final Collection values() {
        return this.valueCollection();
    }
}
