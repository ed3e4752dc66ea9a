package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): a chapter long-pressed (starts selecting).
 */
public final class ChapterLongClick implements ChapterAction {
    public final String id;

    public ChapterLongClick(String id) {
        this.id = id;
    }
}
