package unnamed;

/**
 * Maps a collection row to the entry the screens list (a ReadingStatus: id, Russian and English name, as
 * MangaRepository's categories hold them).
 */
public final class CollectionMapper {
    private CollectionMapper() {
    }

    public static ReadingStatus toEntry(CollectionInfo info) {
        return new ReadingStatus(info.id, info.name, info.details);
    }
}
