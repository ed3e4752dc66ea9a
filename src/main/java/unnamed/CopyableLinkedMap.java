/*
 * ExtrasMap that starts with a copy of another map's entries, EmptyExtras by default.
 */
package unnamed;

public final class CopyableLinkedMap extends ExtrasMap {
    public CopyableLinkedMap(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public CopyableLinkedMap(ExtrasMap map) {
        super();
        this.entries.putAll(map.entries);
    }
}
