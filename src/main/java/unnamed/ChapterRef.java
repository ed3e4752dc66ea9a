package unnamed;

/**
 * A downloads item as ActionDispatcher kind 15 reads it (its id).
 */
public final class ChapterRef {
    public final long id;

    public ChapterRef(long id) {
        this.id = id;
    }
}
