package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): select all or none.
 */
public final class ChaptersSelectAllToggle implements ChapterAction {
    public static final ChaptersSelectAllToggle INSTANCE = new ChaptersSelectAllToggle();

    private ChaptersSelectAllToggle() {
    }

    @Override
    public final String toString() {
        return "ChaptersSelectAllToggle";
    }
}
