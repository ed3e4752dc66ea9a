package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): confirm (the selected chapters or all).
 */
public final class ChaptersConfirmClick implements ChapterAction {
    public static final ChaptersConfirmClick INSTANCE = new ChaptersConfirmClick();

    private ChaptersConfirmClick() {
    }

    @Override
    public final String toString() {
        return "ChaptersConfirmClick";
    }
}
