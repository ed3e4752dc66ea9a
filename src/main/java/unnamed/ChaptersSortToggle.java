package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): flip the chapter order.
 */
public final class ChaptersSortToggle implements ChapterAction {
    public static final ChaptersSortToggle INSTANCE = new ChaptersSortToggle();

    private ChaptersSortToggle() {
    }

    @Override
    public final String toString() {
        return "ChaptersSortToggle";
    }
}
