/*
 * Wraps another Segment, or the global segment when none is given, and gives it its own start and
 * end functions, merged from the caller's values and the delegate's. Identity, validity, activity,
 * index, records, apply and release are all forwarded through requireDelegate(), while start(),
 * currentStart() and end() answer from the local slots. nest and open combine their arguments with
 * those slots, and when inclusive is false they keep the start in a wrapper instead of handing it
 * down. setRecord, enter, leave, setInvalid and setId call FeatureFlag.fail() and never return
 * normally.
 */
package unnamed;

public final class DelegatingSegment extends Segment {
    public final Segment delegate;
    public final boolean inclusive;
    public final boolean propagateClose;
    public ObjectFunction startSlot;
    public ObjectFunction endSlot;
    public final long createdTime;

    /**
     * The bounds are merged before super() so that a null delegate, or a delegate whose start() or
     * end() is null, falls back to the functions of Segments.global.
     */
    public DelegatingSegment(Segment delegate, ObjectFunction start, ObjectFunction end, boolean inclusive, boolean propagateClose) {
        SegmentLock lock = Segments.lock;
        ObjectFunction parentStart;
        if (delegate == null || (parentStart = delegate.start()) == null) {
            parentStart = Segments.global.startFunction;
        }
        ObjectFunction mergedStart = Segments.mergeStart(start, parentStart, inclusive);
        ObjectFunction parentEnd;
        if (delegate == null || (parentEnd = delegate.end()) == null) {
            parentEnd = Segments.global.endFunction;
        }
        ObjectFunction mergedEnd = Segments.mergeEnd(end, parentEnd);

        // Id 0 and an empty IdSet go to the superclass, but getId and getInvalid are overridden to
        // read from the delegate, so these values are not what callers see.
        super(0L, IdSet.EMPTY, mergedStart, mergedEnd);
        this.delegate = delegate;
        this.inclusive = inclusive;
        this.propagateClose = propagateClose;
        // The slots take the inherited startFunction and endFunction, and start(), currentStart(),
        // end(), nest and open read from these slots.
        this.startSlot = startFunction;
        this.endSlot = endFunction;
        this.createdTime = TrackerUpdater.currentTime();
    }

    @Override
    public final void setRecord(SegmentRecord record) {
        FeatureFlag.fail();
        throw null;
    }

    @Override
    public final Segment nest(ObjectFunction start, ObjectFunction end) {
        ObjectFunction mergedStart = Segments.mergeStart(start, this.startSlot, true);
        ObjectFunction mergedEnd = Segments.mergeEnd(end, this.endSlot);
        // In non-inclusive mode the delegate receives only the end bound. The merged start stays
        // in a new non-inclusive wrapper whose propagateClose is true, so disposing that wrapper
        // also disposes the nested segment.
        if (!this.inclusive) {
            Segment nested = this.requireDelegate().nest(null, mergedEnd);
            return new DelegatingSegment(nested, mergedStart, mergedEnd, false, true);
        }
        // In inclusive mode both merged bounds go straight into the delegate and no wrapper is
        // built.
        return this.requireDelegate().nest(mergedStart, mergedEnd);
    }

    /**
     * A null delegate resolves to Segments.global, so every forwarding method has a target.
     */
    public final Segment requireDelegate() {
        Segment delegate = this.delegate;
        return (delegate == null) ? Segments.global : delegate;
    }

    @Override
    public final void dispose() {
        // Without propagateClose only this wrapper is marked disposed, and the delegate it shares
        // with others stays usable.
        this.disposed = true;
        if (propagateClose) {
            Segment delegate = this.delegate;
            if (delegate != null) {
                delegate.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return requireDelegate().getInvalid();
    }

    @Override
    public final ObjectFunction currentStart() {
        return this.startSlot;
    }

    @Override
    public final boolean isActive() {
        return requireDelegate().isActive();
    }

    @Override
    public final long getId() {
        return requireDelegate().getId();
    }

    @Override
    public final int getIndex() {
        return requireDelegate().getIndex();
    }

    @Override
    public final ObjectFunction end() {
        return this.endSlot;
    }

    @Override
    public final void enter() {
        FeatureFlag.fail();
        throw null;
    }

    @Override
    public final void leave() {
        FeatureFlag.fail();
        throw null;
    }

    @Override
    public final void release() {
        requireDelegate().release();
    }

    @Override
    public final void record(ContributionEvent contributionEvent) {
        requireDelegate().record(contributionEvent);
    }

    @Override
    public final void setInvalid(IdSet invalid) {
        FeatureFlag.fail();
        throw null;
    }

    @Override
    public final void setId(long id) {
        FeatureFlag.fail();
        throw null;
    }

    @Override
    public final void setIndex(int index) {
        requireDelegate().setIndex(index);
    }

    @Override
    public final ReadSegment open(ObjectFunction defaultSelect) {
        ObjectFunction merged = Segments.mergeStart(defaultSelect, this.startSlot, true);
        // This mirrors nest: in non-inclusive mode the delegate opens with no default selection
        // and the merged start is applied by the wrapper from Segments.wrap.
        if (!this.inclusive) {
            return Segments.wrap(requireDelegate().open(null), merged, true);
        }
        return requireDelegate().open(merged);
    }

    @Override
    public final ApplyResult apply() {
        return requireDelegate().apply();
    }

    @Override
    public final SegmentRecord getRecord() {
        return requireDelegate().getRecord();
    }

    @Override
    public final ObjectFunction start() {
        return this.startSlot;
    }
}
