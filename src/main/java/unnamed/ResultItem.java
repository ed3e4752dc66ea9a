package unnamed;

import com.prinonor.data.db.entity.manga.MangaEntity;

/**
 * An entry of the favourites update's items (ChapterUpdate.items); key is what the selection holds (the
 * manga's id), manga the row PageCombine made it from.
 */
public final class ResultItem {
    public final Object key;
    public final MangaEntity manga;

    public ResultItem(Object key) {
        this(key, null);
    }

    public ResultItem(Object key, MangaEntity manga) {
        this.key = key;
        this.manga = manga;
    }
}
