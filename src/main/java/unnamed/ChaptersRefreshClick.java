package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): refresh.
 */
public final class ChaptersRefreshClick implements ChapterAction {
    public static final ChaptersRefreshClick INSTANCE = new ChaptersRefreshClick();

    private ChaptersRefreshClick() {
    }

    @Override
    public final String toString() {
        return "ChaptersRefreshClick";
    }
}
