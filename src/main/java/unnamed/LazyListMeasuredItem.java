/*
 * Holds the measured sizes, offsets and item lists of a layout result, and acts as a u35 by
 * forwarding a, b, c, d, e, getWidth and getHeight to delegateLayout. scrollBy is the one real
 * computation. It checks whether a delta fits within the measured bounds, shifts every w35 in
 * items, beforeItems and afterItems in place, and returns a copy with the new fraction and total,
 * or null when the shift is refused. The copy holds the very same list objects, so the in-place
 * shift is visible through both instances.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class LazyListMeasuredItem implements u35 {
    public final int index;
    public final List items;
    public final boolean reverseLayout;
    public final int mainSize;
    public final int crossSize;
    public final usa measureScope;
    public final int spacing;
    public final int viewportStartOffset;
    public final int viewportEndOffset;
    public final j12 placementAnimator;
    public final boolean isCompleted;
    public final List beforeItems;
    public final List afterItems;
    public final zk1 alignment;
    public final int totalItemsSize;
    public final long constraints;
    public final ls5 orientation;
    public final float fraction;
    public final w35 endItem;
    public final w35 startItem;
    /**
     * Every u35 method here, plus getPackedSize, reads from this object; scrollBy passes it
     * unchanged to the copy, so copies forward to the same delegate.
     */
    public final u35 delegateLayout;

    /**
     * Shorthand that fills all three lists with yi2.c and sets Horizontal orientation, null start
     * and end items, zero fraction and total, and both flags false; because startItem is null,
     * scrollBy on such an instance always returns null.
     */
    public LazyListMeasuredItem(int mainSize, int crossSize, int index, int spacing, int viewportStartOffset, int viewportEndOffset, usa measureScope, u35 delegateLayout, zk1 alignment, j12 placementAnimator, long constraints) {
        this(yi2.c, mainSize, crossSize, index, ls5.Horizontal, spacing, viewportStartOffset, viewportEndOffset, null, null, 0.0f, 0, false, measureScope, delegateLayout, false, yi2.c, yi2.c, alignment, placementAnimator, constraints);
    }

    public LazyListMeasuredItem(List items, int mainSize, int crossSize, int index, ls5 orientation, int spacing, int viewportStartOffset, int viewportEndOffset, w35 startItem, w35 endItem, float fraction, int totalItemsSize, boolean reverseLayout, usa measureScope, u35 delegateLayout, boolean isCompleted, List beforeItems, List afterItems, zk1 alignment, j12 placementAnimator, long constraints) {
        this.items = items;
        this.mainSize = mainSize;
        this.crossSize = crossSize;
        this.index = index;
        this.orientation = orientation;
        this.spacing = spacing;
        this.viewportStartOffset = viewportStartOffset;
        this.viewportEndOffset = viewportEndOffset;
        this.startItem = startItem;
        this.endItem = endItem;
        this.fraction = fraction;
        this.totalItemsSize = totalItemsSize;
        this.reverseLayout = reverseLayout;
        this.measureScope = measureScope;
        this.delegateLayout = delegateLayout;
        this.isCompleted = isCompleted;
        this.beforeItems = beforeItems;
        this.afterItems = afterItems;
        this.alignment = alignment;
        this.placementAnimator = placementAnimator;
        this.constraints = constraints;
    }

    @Override
    public final void a() {
        this.delegateLayout.a();
    }

    @Override
    public final Map b() {
        return this.delegateLayout.b();
    }

    @Override
    public final ka3 c() {
        return this.delegateLayout.c();
    }

    @Override
    public final ya3 d() {
        return this.delegateLayout.d();
    }

    @Override
    public final ka3 e() {
        return this.delegateLayout.e();
    }

    public final LazyListMeasuredItem scrollBy(int delta) {
        // The sum of both sizes bounds the new total and divides delta into a fraction below; for
        // example, mainSize 150 and crossSize 50 give 200.
        int wholeSize = mainSize + crossSize;
        LazyListMeasuredItem item = null;
        // A completed instance, an empty item list or a missing startItem all fall through to the
        // null result.
        if (!isCompleted && !items.isEmpty() && startItem != null) {
            // The total shrinks by delta and must stay in [0, wholeSize). With total 100 and
            // wholeSize 200, delta 30 gives 70 and passes, while delta -150 gives 250 and is
            // refused.
            int updatedTotal = totalItemsSize - delta;
            if (updatedTotal >= 0 && updatedTotal < wholeSize) {
                // Delta is taken as a share of wholeSize. Here 30/200 = 0.15, so a stored fraction
                // of 0.2 leaves a fractionDiff of 0.05.
                float wholeSizeFloat = wholeSize != 0 ? (float) delta / (float) wholeSize : 0.0f;
                float fractionDiff = fraction - wholeSizeFloat;
                // An endItem is required, and the new fraction must lie strictly between -0.5 and
                // 0.5; 0.05 passes, while 0.6 or exactly -0.5 is refused.
                if (endItem != null && !(fractionDiff >= 0.5f) && !(fractionDiff <= -0.5f)) {
                    w35 visibleStartItem = (w35) o61.I0(items);
                    w35 visibleEndItem = (w35) o61.P0(items);
                    // The delta must also be smaller than the room left at the j offsets of the
                    // w35 values from o61.I0 and o61.P0. For a positive or zero delta, min(spacing
                    // - j, viewportStartOffset - j) must exceed it; spacing 50 with j 20 and
                    // offset 40 with j 5 give min(30, 35) = 30, so delta 10 passes. A negative
                    // delta is compared by magnitude against the sums that add wholeSize instead.
                    if (delta < 0 ? Math.min(visibleStartItem.j + wholeSize - spacing, visibleEndItem.j + wholeSize - viewportStartOffset) > (-delta) : Math.min(spacing - visibleStartItem.j, viewportStartOffset - visibleEndItem.j) > delta) {
                        // Each w35 in all three lists is moved by delta in place before the copy
                        // is built, and these are the same list objects the copy will hold.
                        int visibleItemsCount = ((Collection) items).size();
                        for (int i = 0; i < visibleItemsCount; i++) {
                            ((w35) items.get(i)).a(delta);
                        }
                        int beforeCount = ((Collection) beforeItems).size();
                        for (int i = 0; i < beforeCount; i++) {
                            ((w35) beforeItems.get(i)).a(delta);
                        }
                        int afterCount = ((Collection) afterItems).size();
                        for (int i = 0; i < afterCount; i++) {
                            ((w35) afterItems.get(i)).a(delta);
                        }
                        // The copy's reverseLayout is true whenever this instance's is; otherwise
                        // it records whether delta was positive.
                        boolean scrollingForward = reverseLayout ? true : (delta > 0);
                        // Every other field carries over unchanged; only fraction, totalItemsSize
                        // and reverseLayout take the values computed above.
                        item = new LazyListMeasuredItem(
                                items,
                                mainSize,
                                crossSize,
                                index,
                                orientation,
                                spacing,
                                viewportStartOffset,
                                viewportEndOffset,
                                startItem,
                                endItem,
                                fractionDiff,
                                updatedTotal,
                                scrollingForward,
                                measureScope,
                                delegateLayout,
                                isCompleted,
                                beforeItems,
                                afterItems,
                                alignment,
                                placementAnimator,
                                constraints
                        );
                    }
                }
            }
        }
        // Null means no shift happened and no w35 was moved, so callers must check for it.
        return item;
    }

    /**
     * Masking the height with 0xffffffffL stops a negative height from sign-extending over the
     * width bits; width 3 and height 5 pack to 0x0000000300000005.
     */
    public final long getPackedSize() {
        u35 delegate = delegateLayout;
        // Width in the high 32 bits, height in the low 32 bits.
        return (long) delegate.getWidth() << 32 | delegate.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return delegateLayout.getHeight();
    }

    @Override
    public final int getWidth() {
        return delegateLayout.getWidth();
    }
}
