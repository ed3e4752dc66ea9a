package unnamed;

import java.util.Set;

/**
 * A chapter sheet action (ActionDispatcher kind 13): select exactly these chapter ids.
 */
public final class ChaptersSetSelection implements ChapterAction {
    public final Set ids;

    public ChaptersSetSelection(Set ids) {
        this.ids = ids;
    }
}
