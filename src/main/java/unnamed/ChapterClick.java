package unnamed;

/**
 * A chapter sheet action (ActionDispatcher kind 13): a chapter tapped (opens it, or toggles it while selecting).
 */
public final class ChapterClick implements ChapterAction {
    public final String id;

    public ChapterClick(String id) {
        this.id = id;
    }
}
