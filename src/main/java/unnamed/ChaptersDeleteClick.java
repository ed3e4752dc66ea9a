package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): delete the selected chapters.
 */
public final class ChaptersDeleteClick implements ChapterAction {
    public static final ChaptersDeleteClick INSTANCE = new ChaptersDeleteClick();

    private ChaptersDeleteClick() {
    }

    @Override
    public final String toString() {
        return "ChaptersDeleteClick";
    }
}
