/*
 * Reads and writes rows of the manga table, each suspend method running its SQL on a connection
 * from performSuspending: read-only for queries, and in a transaction where the third flag is
 * true. The write adapters bind an entity's fields to positional parameters, and readManga turns a
 * result row back into a MangaEntity. The relation reads fetch manga rows first, then the matching
 * info rows through InfoDao on the same connection. customUpsertManga chains
 * readMangaByUrlAndSource, insertManga and updateManga for each item, and the companion's
 * readMangaMap serves batched lookups by id on a caller's connection.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.room.EntityUpsertAdapter
import androidx.room.util.appendPlaceholders
import androidx.sqlite.SQLiteConnection
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.MangaAndMangaInfo
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `manga` table.
 */
class MangaDao(val db: RoomDatabase) {

    /**
     * INSERT OR ABORT fails when the url_manga and source pair or the id already exists. Columns
     * left out of the list, such as alt_names and partner_url, take the table's defaults.
     */
    val __insertAdapterOfMangaEntity: EntityInsertAdapter<MangaEntity> = object : EntityInsertAdapter<MangaEntity>() {
        // nullif binds an id of 0 as NULL, so a new manga gets the next rowid.
        override fun createQuery(): String = "INSERT OR ABORT INTO `manga` (`manga_id`,`name`,`img_url`,`url_manga`,`is_nsfw`,`is_download`,`is_licensed`,`source`,`progress`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        // Binding order must match the column list. Booleans are stored as 1 or 0, and progress is
        // widened from float to double.
        override fun bind(statement: SQLiteStatement, entity: MangaEntity) {
            statement.bindLong(1, entity.mangaId)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.imgUrl)
            statement.bindText(4, entity.urlManga)
            statement.bindLong(5, if (entity.isNSFW) 1L else 0L)
            statement.bindLong(6, if (entity.isDownload) 1L else 0L)
            statement.bindLong(7, if (entity.isLicensed) 1L else 0L)
            statement.bindText(8, entity.source)
            statement.bindDouble(9, entity.progress.toDouble())
        }
    }

    /**
     * Columns that are not named keep their stored values. A missing id updates nothing and raises
     * no error.
     */
    val __updateAdapterOfMangaEntity: EntityDeleteOrUpdateAdapter<MangaEntity> = object : EntityDeleteOrUpdateAdapter<MangaEntity>() {
        override fun createQuery(): String = "UPDATE OR ABORT `manga` SET `manga_id` = ?,`name` = ?,`img_url` = ?,`url_manga` = ?,`is_nsfw` = ?,`is_download` = ?,`is_licensed` = ?,`source` = ?,`progress` = ? WHERE `manga_id` = ?"

        override fun bind(statement: SQLiteStatement, entity: MangaEntity) {
            statement.bindLong(1, entity.mangaId)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.imgUrl)
            statement.bindText(4, entity.urlManga)
            statement.bindLong(5, if (entity.isNSFW) 1L else 0L)
            statement.bindLong(6, if (entity.isDownload) 1L else 0L)
            statement.bindLong(7, if (entity.isLicensed) 1L else 0L)
            statement.bindText(8, entity.source)
            statement.bindDouble(9, entity.progress.toDouble())
            // Parameter 10 is the WHERE key. It is bound to the same id as parameter 1, so an
            // update never moves a row to a new key.
            statement.bindLong(10, entity.mangaId)
        }
    }

    // Upsert tries the insert first and falls back to the update on a key conflict.
    val __upsertAdapterOfMangaEntity: EntityUpsertAdapter<MangaEntity> = EntityUpsertAdapter(__insertAdapterOfMangaEntity, __updateAdapterOfMangaEntity)

    /**
     * Returns the row id of the last manga given.
     */
    suspend fun upsertManga(vararg mangaEntity: MangaEntity): Long = performSuspending(db, false, true) { _connection ->
        var _id = 0L
        // Each entity is upserted separately and _id is overwritten every time, so only the last
        // one's row id is returned. An empty call returns 0.
        for (_item in mangaEntity) {
            _id = __upsertAdapterOfMangaEntity.upsertAndReturnId(_connection, _item)
        }
        _id
    }

    /**
     * The manga row and its info row are read inside one transaction, so both come from the same
     * state of the database.
     */
    suspend fun readMangaWithMangaInfoByMangaId(mangaId: Long): MangaAndMangaInfo? = performSuspending(db, true, true) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga WHERE manga_id = ?")
        val _manga = try {
            _stmt.bindLong(1, mangaId)
            // When step finds no row, the result is null and no info lookup runs.
            if (_stmt.step()) readManga(_stmt) else null
        } finally {
            // Closing in finally frees the statement even when binding or reading a column throws.
            _stmt.close()
        }
        // Like the relation it stands for, a manga without an info row gives no result.
        _manga?.let { manga -> InfoDao(db).readMangaInfoByMangaId(_connection, manga.mangaId)?.let { MangaAndMangaInfo(manga, it) } }
    }

    /**
     * Every manga that has an info row, with it.
     */
    suspend fun readMangaWithMangaInfoList(): List<MangaAndMangaInfo> = performSuspending(db, true, true) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga")
        val _manga = try {
            val _result = mutableListOf<MangaEntity>()
            while (_stmt.step()) {
                _result.add(readManga(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
        // One batched info lookup covers every manga, instead of one query per row.
        val _info = InfoDao(db).readMangaInfoMap(_connection, _manga.map { it.mangaId })
        // The manga order is kept, and a manga with no info row in the map is dropped.
        _manga.mapNotNull { manga -> _info[manga.mangaId]?.let { MangaAndMangaInfo(manga, it) } }
    }

    suspend fun insertManga(mangaEntity: MangaEntity): Long = performSuspending(db, false, true) { _connection ->
        __insertAdapterOfMangaEntity.insertAndReturnId(_connection, mangaEntity)
    }

    suspend fun updateManga(mangaEntity: MangaEntity) = performSuspending(db, false, true) { _connection ->
        __updateAdapterOfMangaEntity.handle(_connection, mangaEntity)
    }

    /**
     * This read runs outside a transaction, unlike the relation reads.
     */
    suspend fun readMangaById(id: Long): MangaEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, id)
            if (_stmt.step()) readManga(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * The unique index on url_manga and source allows at most one match, so LIMIT 1 only ends the
     * scan early.
     */
    suspend fun readMangaByUrlAndSource(urlManga: String, source: String): MangaEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga WHERE url_manga = ? AND source = ? LIMIT 1")
        try {
            _stmt.bindText(1, urlManga)
            _stmt.bindText(2, source)
            if (_stmt.step()) readManga(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * createFlow runs the query again whenever the manga table changes and emits the new list.
     * Called with no argument, it lists the downloaded manga.
     */
    fun readMangaListByDownload(download: Boolean = true): Flow<List<MangaEntity>> = createFlow(db, false, arrayOf("manga")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga WHERE is_download = ?")
        try {
            _stmt.bindLong(1, if (download) 1L else 0L)
            val _result = mutableListOf<MangaEntity>()
            while (_stmt.step()) {
                _result.add(readManga(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    suspend fun updateProgress(mangaId: Long, progress: Float) = performSuspending(db, false, true, ProgressUpdateBlock(progress, mangaId, 2))

    /**
     * The result is step's Boolean, which is false for an UPDATE because no rows come back.
     */
    suspend fun updateDownload(mangaId: Long, download: Boolean) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE manga SET is_download = ? WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, if (download) 1L else 0L)
            _stmt.bindLong(2, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * While foreign keys are on, deleting the manga also removes its rows in the tables that
     * cascade from it.
     */
    suspend fun deleteMangaById(mangaId: Long) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM manga WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    // Manga already stored under the same URL and source keep their id and download flag.
    suspend fun customUpsertManga(mangaList: List<MangaEntity>): List<MangaEntity> = mangaList.map { manga ->
        val existingManga = readMangaByUrlAndSource(manga.urlManga, manga.source)
        // With an id of 0, the insert binds NULL and SQLite assigns the next rowid; if that rowid
        // were 57, the returned copy would carry mangaId 57.
        if (existingManga == null) {
            manga.copy(mangaId = insertManga(manga))
        } else {
            // Every field other than the id and the download flag comes from the incoming entity.
            // Each item is stored on its own, so an exception on a later item leaves the earlier
            // ones saved.
            val updatedManga = manga.copy(mangaId = existingManga.mangaId, isDownload = existingManga.isDownload)
            updateManga(updatedManga)
            updatedManga
        }
    }

    companion object {
        /**
         * The manga rows of the given ids, by id; ids with no row are left out. Keys go 999 to a
         * statement, SQLite's bound parameter limit.
         */
        @JvmStatic
        fun readMangaMap(_connection: SQLiteConnection, ids: Collection<Long>): Map<Long, MangaEntity> {
            val _result = HashMap<Long, MangaEntity>()
            // distinct binds a repeated id only once. For example, 2500 ids run as three
            // statements of 999, 999 and 502 placeholders.
            for (_chunk in ids.distinct().chunked(999)) {
                val _stringBuilder = StringBuilder("SELECT * FROM manga WHERE manga_id IN (")
                // appendPlaceholders writes one "?" per id, separated by commas, so the
                // placeholder count matches the bind loop below.
                appendPlaceholders(_stringBuilder, _chunk.size)
                _stringBuilder.append(")")
                val _stmt = _connection.prepare(_stringBuilder.toString())
                try {
                    // SQLite parameter indexes start at 1.
                    var _argIndex = 1
                    for (_item in _chunk) {
                        _stmt.bindLong(_argIndex, _item)
                        _argIndex++
                    }
                    while (_stmt.step()) {
                        val _manga = readManga(_stmt)
                        // Results are keyed by the row's own id, so the map does not depend on the
                        // order rows come back in.
                        _result[_manga.mangaId] = _manga
                    }
                } finally {
                    _stmt.close()
                }
            }
            return _result
        }

        // Columns are looked up by name, so the SELECT * column order does not matter.
        @JvmStatic
        fun readManga(_stmt: SQLiteStatement): MangaEntity = MangaEntity(
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "img_url")),
            _stmt.getText(getColumnIndexOrThrow(_stmt, "url_manga")),
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_nsfw")).toInt() != 0,
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_download")).toInt() != 0,
            _stmt.getLong(getColumnIndexOrThrow(_stmt, "is_licensed")).toInt() != 0,
            _stmt.getText(getColumnIndexOrThrow(_stmt, "source")),
            _stmt.getDouble(getColumnIndexOrThrow(_stmt, "progress")).toFloat()
        )
    }
}
