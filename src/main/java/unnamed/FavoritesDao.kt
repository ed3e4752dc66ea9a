/*
 * Reads and writes the `favorites` table through Room's statement API. Writes run through
 * performSuspending with a write transaction, and one-shot reads through it read-only. The live
 * lists come from createFlow, which runs the query again whenever a listed table changes. Every
 * row is turned into an entity by the companion's readFavorite. The two joined reads first collect
 * the favourites, then look up the manga or manga info for all their manga ids in one call, on the
 * same connection.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga
import com.prinonor.data.db.relations.FavoriteAndMangaInfo
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `favorites` table. A favourite goes with its manga: deleting the manga row deletes
 * it too (ON DELETE CASCADE).
 */
class FavoritesDao(val db: RoomDatabase) {

    /**
     * With nullif(?, 0), an id of 0 binds as NULL, so SQLite gives the row a new id. Any other id
     * replaces the row that has that id: id 0 adds a row, id 5 overwrites row 5.
     */
    val __insertAdapterOfFavoriteMangaEntity: EntityInsertAdapter<FavoriteMangaEntity> = object : EntityInsertAdapter<FavoriteMangaEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `favorites` (`id`,`manga_id`,`collection_id`,`new_chapters_count`,`is_following`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: FavoriteMangaEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            statement.bindText(3, entity.collectionId)
            statement.bindLong(4, entity.newChaptersCount.toLong())
            // The flag is stored as 1 or 0, and readFavorite turns any value other than 0 back
            // into true.
            statement.bindLong(5, if (entity.isFollowing) 1L else 0L)
        }
    }

    /**
     * The WHERE takes the entity's own id, so a row keeps its id and no row is inserted when the
     * id matches nothing; a constraint conflict aborts the statement.
     */
    val __updateAdapterOfFavoriteMangaEntity: EntityDeleteOrUpdateAdapter<FavoriteMangaEntity> = object : EntityDeleteOrUpdateAdapter<FavoriteMangaEntity>() {
        override fun createQuery(): String = "UPDATE OR ABORT `favorites` SET `id` = ?,`manga_id` = ?,`collection_id` = ?,`new_chapters_count` = ?,`is_following` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: FavoriteMangaEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            statement.bindText(3, entity.collectionId)
            statement.bindLong(4, entity.newChaptersCount.toLong())
            statement.bindLong(5, if (entity.isFollowing) 1L else 0L)
            statement.bindLong(6, entity.id)
        }
    }

    /**
     * All the entities passed in one call are written inside one transaction.
     */
    suspend fun insertFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity) = performSuspending(db, false, true) { _connection ->
        __insertAdapterOfFavoriteMangaEntity.insert(_connection, favoriteMangaEntity)
    }

    suspend fun updateFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity) = performSuspending(db, false, true) { _connection ->
        __updateAdapterOfFavoriteMangaEntity.handleMultiple(_connection, favoriteMangaEntity)
    }

    /**
     * There is no transaction and only `favorites` is watched, so the list is emitted again after
     * any write to that table.
     */
    fun readFavoriteMangaList(): Flow<List<FavoriteMangaEntity>> = createFlow(db, false, arrayOf("favorites")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites")
        // The finally block closes the statement even if reading a row throws.
        try {
            val _result = mutableListOf<FavoriteMangaEntity>()
            while (_stmt.step()) {
                _result.add(readFavorite(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each favourite with its manga. The foreign key keeps a manga behind every favourite.
     */
    fun readFavoriteWithMangaList(): Flow<List<FavoriteAndManga>> = createFlow(db, true, arrayOf("manga", "favorites")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites")
        val _favorites = try {
            val _result = mutableListOf<FavoriteMangaEntity>()
            while (_stmt.step()) {
                _result.add(readFavorite(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
        val _manga = MangaDao.readMangaMap(_connection, _favorites.map { it.mangaId })
        // A favourite whose id finds no entry in the map is dropped.
        _favorites.mapNotNull { favorite -> _manga[favorite.mangaId]?.let { FavoriteAndManga(favorite, it) } }
    }

    /**
     * Only the first matching row is read. When no row matches, the result is null.
     */
    suspend fun readFavoriteMangaByMangaId(mangaId: Long): FavoriteMangaEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            if (_stmt.step()) readFavorite(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * The flow emits null while the manga is not a favourite, and emits again whenever `favorites`
     * changes.
     */
    fun readFavoriteMangaByMangaIdFlow(mangaId: Long): Flow<FavoriteMangaEntity?> = createFlow(db, false, arrayOf("favorites")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            if (_stmt.step()) readFavorite(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * Each favourite with the info of its manga, null where the manga has none.
     */
    suspend fun readFavoriteWithMangaInfoList(): List<FavoriteAndMangaInfo> = performSuspending(db, true, true) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites")
        val _favorites = try {
            val _result = mutableListOf<FavoriteMangaEntity>()
            while (_stmt.step()) {
                _result.add(readFavorite(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
        // Each call builds a new InfoDao on the same database and passes it this connection, so
        // the lookup runs inside this transaction.
        val _info = InfoDao(db).readMangaInfoMap(_connection, _favorites.map { it.mangaId })
        // Unlike readFavoriteWithMangaList, every favourite is kept here, with null info where the
        // map has no entry.
        _favorites.map { favorite -> FavoriteAndMangaInfo(favorite, _info[favorite.mangaId]) }
    }

    /**
     * The favourites of one collection with their new-chapter counts, the most new chapters first.
     */
    suspend fun readFavoriteMangaListByCollection(collectionId: String): List<FavoriteMangaEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM favorites WHERE collection_id = ? ORDER BY new_chapters_count DESC, id DESC")
        try {
            _stmt.bindText(1, collectionId)
            val _result = mutableListOf<FavoriteMangaEntity>()
            while (_stmt.step()) {
                _result.add(readFavorite(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * This sets the count on every row of that manga, and does nothing when it has none.
     */
    suspend fun updateNewChaptersCount(mangaId: Long, newChaptersCount: Int) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE favorites SET new_chapters_count = ? WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, newChaptersCount.toLong())
            _stmt.bindLong(2, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * The last condition leaves rows that already hold this text unchanged. readFavorite never
     * reads this column.
     */
    suspend fun updateError(mangaId: Long, updateError: String) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE favorites SET update_error = ? WHERE manga_id = ? AND update_error != ?")
        try {
            _stmt.bindText(1, updateError)
            _stmt.bindLong(2, mangaId)
            _stmt.bindText(3, updateError)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * This deletes by the row's own id, whereas deleteFavoriteMangaByMangaId removes every
     * favourite of one manga.
     */
    suspend fun deleteFavoriteMangaById(id: Long) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM favorites WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    suspend fun deleteFavoriteMangaByMangaId(mangaId: Long) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM favorites WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    suspend fun deleteAllFavoriteManga() = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM favorites")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    companion object {
        /**
         * Columns are found by name, so the column order of SELECT * does not matter; a missing
         * column throws. new_chapters_count is narrowed to Int.
         */
        @JvmStatic
        fun readFavorite(_stmt: SQLiteStatement): FavoriteMangaEntity = FavoriteMangaEntity(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "collection_id")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "new_chapters_count")).toInt(),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_following")).toInt() != 0
        )
    }
}
