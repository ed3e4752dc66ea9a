package unnamed;

/**
 * A chapter as the chapter sheet lists it (ActionDispatcher kind 13 reads its key).
 */
public final class ChapterCandidate {
    public final String key;

    public ChapterCandidate(String key) {
        this.key = key;
    }
}
