/*
 * Presents the values of one of two map-like sources as a Collection, choosing the source type by
 * kind: kind 0 treats source as a MapSource, any other kind as an EntryMapSource. For kind 0 every
 * query goes to the source directly. For the other kind, contains and isEmpty fall back to
 * AbstractCollection, which works through iterator() and size().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final Object source;
    public final byte kind;

    /**
     * source must match kind, since each method casts it and a mismatch throws ClassCastException.
     */
    public MapValuesView(Object source, byte kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    public final void clear() {
        switch(this.kind){
            case 0:
                MapSource ce = (MapSource) this.source;
                ce.clear();
                break;
            default:
                EntryMapSource cf = (EntryMapSource) this.source;
                cf.clear();
        }
    }

    public final boolean contains(Object element) {
        switch(this.kind){
            case 0:
                MapSource ce = (MapSource) this.source;
                return ce.containsValue(element);
            default:
                return super.contains(element);
        }
    }

    public final boolean isEmpty() {
        switch(this.kind){
            case 0:
                MapSource ce = (MapSource) this.source;
                return ce.isEmpty();
            default:
                return super.isEmpty();
        }
    }

    public final Iterator iterator() {
        switch(this.kind){
            case 0:
                MapSource ce = (MapSource) this.source;
                return (Iterator)(new ValueIterator(ce, (byte)2));
            default:
                EntryMapSource cf = (EntryMapSource) this.source;
                Map mapView = cf.delegateOrNull();
                // If the source can expose a java.util.Map, its values() iterator is used;
                // otherwise a FallbackIterator walks the source.
                return mapView != null ? mapView.values().iterator() : (Iterator)(new FallbackIterator(cf, (byte) 2));
        }
    }

    public final int size() {
        switch(this.kind){
            case 0:
                MapSource ce = (MapSource) this.source;
                return ce.size();
            default:
                EntryMapSource cf = (EntryMapSource) this.source;
                return cf.size();
        }
    }
}
