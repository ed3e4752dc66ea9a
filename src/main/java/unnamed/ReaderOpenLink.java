package unnamed;

/**
 * A browser intent (ActionDispatcher kind 11): open the site page of this manga.
 */
public final class ReaderOpenLink implements ChapterEvent {
    public final MangaKeyRef key;

    public ReaderOpenLink(MangaKeyRef key) {
        this.key = key;
    }
}
