package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): the address field's text changed.
 */
public final class ReaderContentChange implements ChapterEvent {
    public final String content;

    public ReaderContentChange(String content) {
        this.content = content;
    }
}
