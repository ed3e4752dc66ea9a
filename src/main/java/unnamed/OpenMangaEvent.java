package unnamed;

/** Opens the details of a manga (MainActivity's mangaId extra). */
public final class OpenMangaEvent {
    public final long mangaId;

    public OpenMangaEvent(long mangaId) {
        this.mangaId = mangaId;
    }
}
