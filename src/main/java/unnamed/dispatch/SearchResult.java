package unnamed.dispatch;

import java.util.List;
import java.util.Set;

/**
 * The downloads screen's state as ActionDispatcher kind 15 reads it: the items (ChapterRef) and the
 * selected ids. The file names it SearchResult, which in unnamed/ is another class (a catalogue search hit),
 * hence this package.
 */
public final class SearchResult {
    public final List items;
    public final Set selectedIds;

    public SearchResult(List items, Set selectedIds) {
        this.items = items;
        this.selectedIds = selectedIds;
    }
}
