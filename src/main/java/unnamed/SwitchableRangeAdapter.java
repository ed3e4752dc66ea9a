/*
 * Adapter that gives a list and a pager one scrolling interface, chosen by kind: 0 treats source
 * as a MotionModel list, any other value as a PagerModel. Scrolling goes to delegate in both
 * cases, while index and offset queries read the source. offsetOf turns a target index into an
 * offset, exact for visible list items and otherwise estimated for the list or clamped for the
 * pager.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class SwitchableRangeAdapter implements ScrollTarget {
    public final byte kind;
    public final ScrollSource source;
    public final ScrollTarget delegate;

    public SwitchableRangeAdapter(ScrollTarget delegate, ScrollSource source, byte kind) {
        this.kind = kind;
        this.source = source;
        this.delegate = delegate;
    }

    @Override // unnamed.ScrollTarget
    public final float scrollBy(float f) {
        // Both branches forward to delegate unchanged, so kind has no effect on scrolling.
        switch (this.kind) {
            case 0:
                ScrollTarget delegate = this.delegate;
                return delegate.scrollBy(f);
            default:
                ScrollTarget delegate2 = this.delegate;
                return delegate2.scrollBy(f);
        }
    }

    public final int offsetOf(int i) {
        ScrollSource source = this.source;
        switch (this.kind) {
            case 0: {
                MotionModel motionModel = (MotionModel) source;
                ListLayoutInfo layoutInfo = motionModel.layoutInfo();
                int offset = 0;
                // With no visible items, the list case returns 0 without estimating.
                if (!layoutInfo.visibleItems.isEmpty()) {
                    int firstIndex = motionModel.firstIndex();
                    // getFirstIndex returns the last visible index, so this test checks whether i
                    // is in the visible window. Inside it, the item's own offset is used, or 0 if
                    // no visible item has that index.
                    if (i <= getFirstIndex() && firstIndex <= i) {
                        List list = layoutInfo.visibleItems;
                        int size = ((Collection) list).size();
                        Object found = null;
                        for (int index = 0; index < size; index++) {
                            Object item = list.get(index);
                            if (((ListItemInfo) item).index == i) {
                                found = item;
                                break;
                            }
                        }
                        ListItemInfo itemInfo = (ListItemInfo) found;
                        if (itemInfo != null) {
                            offset = itemInfo.offset;
                        }
                        return offset;
                    }
                    // Outside the window the offset is estimated from the average item size. With
                    // firstIndex 10, an average of 50 and firstOffset 20, i = 15 gives 5 * 50 - 20
                    // = 230, and i = 4 gives -320.
                    int itemSize = LayoutMath.averageSize(layoutInfo);
                    offset = (i - motionModel.firstIndex()) * itemSize - motionModel.firstOffset();
                }
                return offset;
            }
            default: {
                PagerModel pager = (PagerModel) source;
                int pageDelta = i - pager.currentPage();
                // With pageSpan 400, current page 2 and an offset fraction of 0.25, i = 4 gives 2
                // * 400 - 100 = 700.
                int snapOffset = ListUtils.roundToInt(pager.pageSpan() * pageDelta - pager.pageOffsetFraction() * pager.pageSpan() + 0.0F);
                // The target is clamped between minOffset and maxOffset and then measured from the
                // ComposeHelpers.byteSize value. If maxOffset is 500 past that value, 700 becomes
                // 500.
                return (int) (RangeUtils.coerceIn(ComposeHelpers.byteSize(pager) + snapOffset, pager.minOffset, pager.maxOffset) - ComposeHelpers.byteSize(pager));
            }
        }
    }

    public final int firstVisibleIndex() {
        switch (this.kind) {
            case 0:
                return ((MotionModel) this.source).firstIndex();
            default:
                return ((PagerModel) this.source).firstPage;
        }
    }

    public final int firstVisibleOffset() {
        switch (this.kind) {
            case 0:
                return ((MotionModel) this.source).firstOffset();
            default:
                return ((PagerModel) this.source).firstPageOffset;
        }
    }

    public final int getFirstIndex() {
        switch (this.kind) {
            case 0: {
                // Despite its name, this returns the index of the last visible item, or 0 when
                // none is visible. offsetOf uses it as the upper bound of the visible window.
                ListItemInfo lastItem = (ListItemInfo) ListUtils2.lastOrNull(((MotionModel) this.source).layoutInfo().visibleItems);
                return lastItem != null ? lastItem.index : 0;
            }
            default:
                // For the pager, it returns the index of the last page in its layout.
                return ((PageInfo) ListUtils2.last(((PagerModel) this.source).layoutInfo().pages)).index;
        }
    }

    public final void setIndex(int i) {
        byte b = this.kind;
        ScrollSource source = this.source;
        switch (b) {
            case 0:
                ((MotionModel) source).scrollTo(i, 0, true);
                break;
            default:
                PagerModel pager = (PagerModel) source;
                float span = pager.pageSpan();
                // The fraction passed is always zero. The span check only stops 0 / 0 from
                // producing NaN when the span is 0.
                pager.snapTo(i, span != 0.0F ? 0.0F / span : 0.0F, true);
                break;
        }
    }
}
