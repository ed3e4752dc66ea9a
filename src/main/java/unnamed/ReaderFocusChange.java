package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): the address field gained or lost focus.
 */
public final class ReaderFocusChange implements ChapterEvent {
    public final boolean focused;

    public ReaderFocusChange(boolean focused) {
        this.focused = focused;
    }
}
