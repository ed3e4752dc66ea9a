package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.prinonor.data.db.entity.collection.CollectionEntity

/**
 * Kind 0: every row of `favorites` with its manga and its collection (the favourites DAO's query
 * that SyncRepository backs up). Its body is in no file; it reads as FavoritesDao, MangaDao and
 * CollectionDao read these tables. [dao] is the DAO that runs it.
 */
class FavoritesQuery(val dao: Any?, val kind: Byte) : (SQLiteConnection) -> List<FavoriteRecord> {
    override fun invoke(connection: SQLiteConnection): List<FavoriteRecord> {
        val stmt = connection.prepare("SELECT * FROM favorites")
        val favorites = try {
            val result = mutableListOf<com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity>()
            while (stmt.step()) {
                result.add(FavoritesDao.readFavorite(stmt))
            }
            result
        } finally {
            stmt.close()
        }
        val manga = MangaDao.readMangaMap(connection, favorites.map { it.mangaId })
        val collections = HashMap<String, CollectionEntity>()
        val collectionStmt = connection.prepare("SELECT * FROM collections")
        try {
            while (collectionStmt.step()) {
                val id = collectionStmt.getText(getColumnIndexOrThrow(collectionStmt, "id"))
                collections[id] = CollectionEntity(
                    id,
                    collectionStmt.getText(getColumnIndexOrThrow(collectionStmt, "rus_name")),
                    collectionStmt.getText(getColumnIndexOrThrow(collectionStmt, "eng_name"))
                )
            }
        } finally {
            collectionStmt.close()
        }
        return favorites.map { FavoriteRecord(it, manga[it.mangaId], collections[it.collectionId]) }
    }
}
