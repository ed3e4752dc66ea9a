package unnamed;

/**
 * Effect: open this chapter of the manga (kind 13).
 */
public final class OpenChapterEffect implements ChapterSheetEffect {
    public final long mangaId;
    public final String id;

    public OpenChapterEffect(long mangaId, String id) {
        this.mangaId = mangaId;
        this.id = id;
    }
}
