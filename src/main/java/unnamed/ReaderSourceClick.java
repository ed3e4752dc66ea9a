package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): the source button.
 */
public final class ReaderSourceClick implements ChapterEvent {
    public static final ReaderSourceClick INSTANCE = new ReaderSourceClick();

    private ReaderSourceClick() {
    }

    @Override
    public final String toString() {
        return "ReaderSourceClick";
    }
}
