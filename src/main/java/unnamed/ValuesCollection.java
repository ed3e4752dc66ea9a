/*
 * Shows a ReadOnlyMap's values as a Java collection: size and contains defer to the map, and
 * iteration walks the map's entries, giving each one's value. Adding or removing throws
 * UnsupportedOperationException, since neither AbstractCollection nor this iterator implements
 * them.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * Read-only view of a ReadOnlyMap chosen by kind; kind 1 (the only one built) is its values.
 */
public final class ValuesCollection extends AbstractCollection {
    public final ReadOnlyMap map;
    public final byte kind;

    public ValuesCollection(ReadOnlyMap map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final int size() {
        return this.map.count();
    }

    @Override
    public final boolean contains(Object value) {
        return this.map.containsValue(value);
    }

    @Override
    public final Iterator iterator() {
        final Iterator entries = this.map.entries().iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return entries.hasNext();
            }

            @Override
            public Object next() {
                // Values keep the entries' order, and a value held under two keys is returned
                // twice.
                return ((Map.Entry) entries.next()).getValue();
            }
        };
    }
}
