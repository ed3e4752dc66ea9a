/*
 * Answers whether a lazy list has been scrolled close to its end. It returns false while disabled,
 * while either skip flag is set, when no item is visible, and when the list reports no items.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

public final class ScrollEdgeCheck implements ia3 {
    public final boolean enabled;
    public final boolean skipStart;
    public final boolean skipEnd;
    public final LazyListState node;
    public ScrollEdgeCheck(boolean enabled, boolean skipStart, boolean skipEnd, LazyListState node) {
        this.enabled = enabled;
        this.skipStart = skipStart;
        this.skipEnd = skipEnd;
        this.node = node;
    }

    // True when the last visible item is within six items of the end.
    @Override
    public final Object invoke() {
        if (!this.enabled || this.skipStart || this.skipEnd) {
            return false;
        }
        LazyListState listState = this.node;
        // A null result from o61.Q0 over the visible items ends the check with false.
        LazyListItemInfo lastVisible = (LazyListItemInfo) o61.Q0(listState.getLayoutInfo().getVisibleItemsInfo());
        if (lastVisible == null) {
            return false;
        }
        int index = lastVisible.getIndex();
        int total = listState.getLayoutInfo().getTotalItemsCount();
        if (total <= 0) {
            return false;
        }
        // Example: with 20 items the result turns true once the last visible index reaches 14.
        return index >= total - 6;
    }
}
