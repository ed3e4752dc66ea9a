package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): sync.
 */
public final class ChaptersSyncClick implements ChapterAction {
    public static final ChaptersSyncClick INSTANCE = new ChaptersSyncClick();

    private ChaptersSyncClick() {
    }

    @Override
    public final String toString() {
        return "ChaptersSyncClick";
    }
}
