package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): the page's load progress.
 */
public final class ReaderProgressChange implements ChapterEvent {
    public final float progress;

    public ReaderProgressChange(float progress) {
        this.progress = progress;
    }
}
