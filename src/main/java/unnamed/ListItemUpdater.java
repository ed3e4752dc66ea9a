/*
 * Updates the selected chapter's entry in a list of ChapterEntry values. It finds the entry whose
 * id matches the selection and publishes that entry's height and a visibility flag through two
 * holders. It then returns either the same list or a copy with one replaced entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ListItemUpdater implements ObjectFunction {
    public final float threshold;
    public final FloatHolder heightState;
    public final FlagHolder visibleState;
    public final int spanCount;
    public final int maxItems;
    public final PageImage selection;

    public ListItemUpdater(FloatHolder heightState, FlagHolder visibleState, float threshold, int maxItems, int spanCount, ReaderViewModel viewModel, PageImage selection) {
        this.heightState = heightState;
        this.visibleState = visibleState;
        this.threshold = threshold;
        this.maxItems = maxItems;
        this.spanCount = spanCount;
        this.selection = selection;
    }

    @Override
    public final Object invoke(final Object value) {
        List list = (List) value;
        Iterator iterator = list.iterator();
        // Linear search by id. If nothing matches, index stays -1.
        int position = 0;

        int index;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }

            if (ComposeUtils.areEqual(((ChapterEntry) iterator.next()).id, this.selection.chapter.id)) {
                index = position;
                break;
            }

            ++position;
        }

        ChapterEntry entry = (ChapterEntry) ListUtils.getOrNull(index, list);
        // When no entry is found, the input list is returned unchanged and both holders are left
        // alone.
        if (entry != null) {
            this.heightState.value = entry.height;
            boolean visible;
            // The entry is visible when it is shorter than threshold and maxItems is 0 or at least
            // threshold. For example, threshold 800, height 600 and maxItems 0 give visible, and
            // the height becomes 800.
            if (this.threshold > entry.height && (this.maxItems == 0 || (float) this.maxItems >= this.threshold)) {
                visible = true;
            } else {
                visible = false;
            }

            this.visibleState.value = visible;
            // Nothing needs rewriting here: the height stays the same and the span already
            // matches, so the same list instance is returned.
            if (!visible && entry.spanCount == this.spanCount) {
                return list;
            }

            float height;
            if (visible) {
                height = this.threshold;
            } else {
                height = entry.height;
            }

            entry = ChapterEntry.copy(entry, null, false, false, false, null, height, this.spanCount, null, 639);
            int mode = ReaderViewModel.MODE;
            // The replacement goes into a copy, so the caller's list is never modified.
            ArrayList updated = new ArrayList<>((Collection) list);
            updated.set(index, entry);
            return updated;
        }

        return list;
    }
}
