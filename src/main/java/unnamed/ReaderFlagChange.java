package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): the page state's flag changed.
 */
public final class ReaderFlagChange implements ChapterEvent {
    public final boolean enabled;

    public ReaderFlagChange(boolean enabled) {
        this.enabled = enabled;
    }
}
