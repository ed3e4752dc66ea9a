package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): mark the chapters (the selected ones, or all).
 */
public final class ChaptersMarkClick implements ChapterAction {
    public final ChapterUpdateRef mark;

    public ChaptersMarkClick(ChapterUpdateRef mark) {
        this.mark = mark;
    }
}
