package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): select every chapter between the first and last selected.
 */
public final class ChaptersSelectRange implements ChapterAction {
    public static final ChaptersSelectRange INSTANCE = new ChaptersSelectRange();

    private ChaptersSelectRange() {
    }

    @Override
    public final String toString() {
        return "ChaptersSelectRange";
    }
}
