package unnamed.dispatch;

import java.util.List;
import java.util.Set;

/**
 * The chapter sheet's state as ActionDispatcher kind 13 keeps it: the chapters, selection mode and the
 * selected chapter keys. The file names it ChapterList, which in unnamed/ is a typealias of another thing
 * (MangaInfoEntity), hence this package. copy takes five values (two no file names); bit 4 of mask keeps the
 * selection mode, bit 5 the selected keys, as the kind's masks (79, 95) use them.
 */
public final class ChapterList {
    public final List chapters;
    public final boolean selectionMode;
    public final Set selectedIds;

    public ChapterList(List chapters, boolean selectionMode, Set selectedIds) {
        this.chapters = chapters;
        this.selectionMode = selectionMode;
        this.selectedIds = selectedIds;
    }

    public static ChapterList copy(ChapterList state, Object first, Object second, boolean selectionMode, Set selectedIds, boolean last, int mask) {
        return new ChapterList(state.chapters,
                (mask & 16) != 0 ? state.selectionMode : selectionMode,
                (mask & 32) != 0 ? state.selectedIds : selectedIds);
    }
}
