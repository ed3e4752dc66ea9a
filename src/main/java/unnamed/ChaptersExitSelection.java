package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): leave selection.
 */
public final class ChaptersExitSelection implements ChapterAction {
    public static final ChaptersExitSelection INSTANCE = new ChaptersExitSelection();

    private ChaptersExitSelection() {
    }

    @Override
    public final String toString() {
        return "ChaptersExitSelection";
    }
}
