/*
 * Entry-set view over one of several map types, cast from source on each call according to kind.
 * contains looks up the entry's key and compares the value by identity, then by equals, so a null
 * from get matches only a null entry value. Kinds 1, 2, 4 and 5 call a method on their map before
 * reading its count d or building an iterator. Only kind 6 overrides add, clear and remove; other
 * kinds fall back to AbstractSet, whose add throws UnsupportedOperationException and whose clear
 * and remove go through the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// The kind selects which backing map this set is a view of.
public final class MapEntrySet extends AbstractSet {
    /**
     * Any value other than 0 to 5 takes the default paths, where iterator and size treat source as
     * ivb.
     */
    public final byte kind;
    public final Object source;

    public MapEntrySet(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Kind 6 inserts through b only when the exact key and value pair is absent, returning false
     * for a duplicate; a present key with a different value is still passed to b. Keys must be
     * Comparable or the cast throws ClassCastException.
     */
    @Override
    public final boolean add(Object o) {
        switch (this.kind) {
            case 6:
                Map.Entry entry6 = (Map.Entry) o;
                boolean added;
                if (!this.contains(entry6)) {
                    ((ivb) this.source).b((Comparable) entry6.getKey(), entry6.getValue());
                    added = true;
                } else {
                    added = false;
                }
                return added;
            default:
                return super.add(o);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 6:
                ((ivb) this.source).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    /**
     * A non-Map.Entry argument throws ClassCastException for kinds 1, 2 and 4 to 6; kinds 0 and 3
     * use AbstractCollection.contains, which scans the iterator.
     */
    @Override
    public final boolean contains(Object o) {
        switch (this.kind) {
            case 1:
                Map.Entry entry1 = (Map.Entry) o;
                jq7 map1 = (jq7) this.source;
                Object key1 = entry1.getKey();
                Object value1 = map1.get(key1);
                return value1 == entry1.getValue() || (value1 != null && value1.equals(entry1.getValue()));

            case 2:
                Map.Entry entry2 = (Map.Entry) o;
                kq7 map2 = (kq7) this.source;
                Object key2 = entry2.getKey();
                Object value2 = map2.get(key2);
                return value2 == entry2.getValue() || (value2 != null && value2.equals(entry2.getValue()));

            case 4:
                Map.Entry entry4 = (Map.Entry) o;
                bba map4 = (bba) this.source;
                Object key4 = entry4.getKey();
                Object value4 = map4.get(key4);
                return value4 == entry4.getValue() || (value4 != null && value4.equals(entry4.getValue()));

            case 5:
                Map.Entry entry5 = (Map.Entry) o;
                ata map5 = (ata) this.source;
                Object key5 = entry5.getKey();
                Object value5 = map5.get(key5);
                return value5 == entry5.getValue() || (value5 != null && value5.equals(entry5.getValue()));

            case 6:
                Map.Entry entry6 = (Map.Entry) o;
                ivb map6 = (ivb) this.source;
                Object key6 = entry6.getKey();
                Object value = map6.get(key6);
                Object entryValue = entry6.getValue();
                return value == entryValue || (value != null && value.equals(entryValue));

            default:
                return super.contains(o);
        }
    }

    /**
     * Kinds 1, 2, 4 and 5 all return iq7, told apart by a tag byte or, for bba, by its
     * constructor; kind 3 wraps this set itself in gx.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new bx((dx) this.source);
            case 1:
                jq7 map1 = (jq7) this.source;
                map1.d();
                return new iq7(map1, (byte) 0);
            case 2:
                kq7 map2 = (kq7) this.source;
                map2.d();
                return new iq7(map2, (byte) 1);
            case 3:
                return new gx(this, (byte) 2);
            case 4:
                bba map4 = (bba) this.source;
                map4.c();
                return new iq7(map4);
            case 5:
                ata map5 = (ata) this.source;
                map5.e();
                return new iq7(map5, (byte) 4);
            default:
                return new ovb((ivb) this.source);
        }
    }

    /**
     * Removes by key only when contains matches both key and value, so an entry whose value
     * differs leaves the map unchanged and returns false.
     */
    @Override
    public final boolean remove(Object o) {
        switch (this.kind) {
            case 6:
                Map.Entry entry6 = (Map.Entry) o;
                ivb map6 = (ivb) this.source;
                boolean contains = this.contains(entry6);
                if (contains) {
                    Object key = entry6.getKey();
                    map6.remove(key);
                }
                return contains;
            default:
                return super.remove(o);
        }
    }

    /**
     * Kinds 0 and 3 read field e directly; kinds 1, 2, 4 and 5 call d(), c() or e() on their map
     * before reading d, in the same order iterator uses.
     */
    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((dx) this.source).e;
            case 1:
                jq7 map1 = (jq7) this.source;
                map1.d();
                return map1.d;
            case 2:
                kq7 map2 = (kq7) this.source;
                map2.d();
                return map2.d;
            case 3:
                return ((v3a) this.source).e;
            case 4:
                bba map4 = (bba) this.source;
                map4.c();
                return map4.d;
            case 5:
                ata map5 = (ata) this.source;
                map5.e();
                return map5.d;
            default:
                return ((ivb) this.source).size();
        }
    }
}
