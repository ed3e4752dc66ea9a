package unnamed

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity

/**
 * One backup entry written back inside SyncRepository.importChapterJson's transaction: the manga
 * row first (the favourite's foreign key needs it), then its collection when it had one, then the
 * favourite itself; existing rows with the same keys are replaced. Its body is in no file; it
 * writes through the program's DAOs. [completion] is the decompiled form's coroutine frame.
 */
class FavoriteRestoreTask(
    val repository: MangaRepository,
    val manga: MangaEntity,
    val category: CollectionEntity?,
    val favorite: FavoriteMangaEntity,
    completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val database = repository.database
        database.getMangaDao().upsertManga(manga)
        if (category != null) {
            database.getCollectionDao().upsertCollection(category)
        }
        database.getFavoritesDao().insertFavoriteManga(favorite)
    }
}
