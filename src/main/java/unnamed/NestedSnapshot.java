/*
 * Snapshot that stays mutable, reports block as its read observer, and registers with an outer
 * snapshot on construction and unregisters on disposal. Nested snapshots taken from it share its
 * id, invalid set and outer, with observers merged.
 */
package unnamed;

public final class NestedSnapshot extends Snapshot {
    @Override public final boolean isMutable() { return true; }
    public final ObjectFunction block; public final Snapshot outer;
    public NestedSnapshot(long id, SnapshotIdSet invalid, ObjectFunction block, Snapshot outer) { super(id, invalid); this.block = block; this.outer = outer; outer.nestedActivated(); }
    /**
     * The disposed flag makes repeat calls do nothing, so nestedDeactivated runs at most once per
     * nestedActivated; children are invalidated only when this id differs from outer's id.
     */
    @Override public final void dispose() { if (!disposed) { if (id != outer.getId()) invalidateChildren(); outer.nestedDeactivated(); disposed = true; synchronized (Snapshots.lock) { notifyDisposed(); } } }
    @Override public final ObjectFunction readObserver() { return block; }
    @Override public final Snapshot takeNestedSnapshot(ObjectFunction r) { return new NestedSnapshot(id, invalid, Snapshots.mergeBlocks(r, block, true), outer); }
}
