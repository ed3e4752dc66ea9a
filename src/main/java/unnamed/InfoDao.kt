/*
 * Reads and writes manga_info rows through Room's SQLiteConnection API. Each suspend method runs
 * inside performSuspending as either a read-only connection or a write transaction; the
 * connection-taking readers do the statement work, so they can also run inside another such block.
 * Readers must mirror the writer's encodings: genres are split on '@', and author and chapters are
 * parsed by the Converter.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.prinonor.data.db.converters.Converter
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

/**
 * DAO for the `manga_info` table. The author is kept as JSON, genres as one '@'-separated string
 * and chapters as a JSON list.
 */
class InfoDao(val db: RoomDatabase) {

    /**
     * One Converter serves the bind step and both row readers, so chapters are written and parsed
     * the same way.
     */
    val __converter: Converter = Converter()

    val __upsertAdapterOfMangaInfoEntity: EntityInsertAdapter<MangaInfoEntity> = object : EntityInsertAdapter<MangaInfoEntity>() {
        // nullif(?, 0) binds an id of 0 as NULL and leaves the key to the table; REPLACE first
        // removes any row the new one conflicts with.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `manga_info` (`id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`rus_name`,`eng_name`,`orig_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MangaInfoEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            statement.bindText(3, entity.description)
            // The author is written as Gson JSON but parsed by the Converter's toAuthor, so those
            // two must keep one format.
            statement.bindText(4, Gson().toJson(entity.author))
            statement.bindText(5, entity.status)
            // An empty list is stored as "" and reads back empty, because readers drop blank
            // pieces after splitting on '@'.
            statement.bindText(6, entity.genres.joinToString("@"))
            statement.bindText(7, __converter.fromChapterList(entity.chapters))
            statement.bindText(8, entity.rusName)
            statement.bindText(9, entity.engName)
            statement.bindText(10, entity.origName)
        }
    }

    /**
     * The adapter's insert binds the entity into the INSERT OR REPLACE and runs it.
     */
    suspend fun upsertMangaInfo(mangaInfoEntity: MangaInfoEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfMangaInfoEntity.insert(_connection, mangaInfoEntity)
    }

    /**
     * A read-only wrapper over the connection overload below.
     */
    suspend fun readMangaInfoByMangaId(mangaId: Long): MangaInfoEntity? = performSuspending(db, true, false) { _connection ->
        readMangaInfoByMangaId(_connection, mangaId)
    }

    fun readMangaInfoByMangaId(_connection: SQLiteConnection, mangaId: Long): MangaInfoEntity? {
        val _stmt = _connection.prepare("SELECT * FROM manga_info WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            // Only the first matching row is stepped to, so further rows with the same manga_id
            // are not read.
            return if (_stmt.step()) {
                MangaInfoEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "description")),
                    __converter.toAuthor(_stmt.getText(getColumnIndexOrThrow(_stmt, "author"))),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "status")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "genres")).split("@").filter { it.isNotBlank() },
                    __converter.toChapterList(_stmt.getText(getColumnIndexOrThrow(_stmt, "chapters"))),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "rus_name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "eng_name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "orig_name"))
                )
            } else {
                // A manga id with no row gives null, not an exception.
                null
            }
        } finally {
            // Closing in finally releases the statement even when mapping a row throws.
            _stmt.close()
        }
    }

    /**
     * The info rows of the given manga ids, by manga id; ids with no row are left out. Columns are
     * read by their place in the SELECT list.
     */
    fun readMangaInfoMap(_connection: SQLiteConnection, mangaIds: Collection<Long>): Map<Long, MangaInfoEntity> {
        val _result = HashMap<Long, MangaInfoEntity>()
        // Duplicates are removed and at most 999 ids are bound per statement; 2500 ids give
        // queries of 999, 999 and 502, merged into one map.
        for (_chunk in mangaIds.distinct().chunked(999)) {
            val _stringBuilder = StringBuilder("SELECT `id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`rus_name`,`eng_name`,`orig_name` FROM `manga_info` WHERE `manga_id` IN (")
            // Adds one '?' per id in the chunk, comma-separated, to match the bind loop below.
            appendPlaceholders(_stringBuilder, _chunk.size)
            _stringBuilder.append(")")
            val _stmt = _connection.prepare(_stringBuilder.toString())
            try {
                var _argIndex = 1
                for (_item in _chunk) {
                    _stmt.bindLong(_argIndex, _item)
                    _argIndex++
                }
                while (_stmt.step()) {
                    // The map is keyed by column 1, the manga_id; if two rows share a manga id,
                    // the one stepped to last is kept.
                    _result[_stmt.getLong(1)] = MangaInfoEntity(
                        _stmt.getLong(0),
                        _stmt.getLong(1),
                        _stmt.getText(2),
                        __converter.toAuthor(_stmt.getText(3)),
                        _stmt.getText(4),
                        _stmt.getText(5).split("@").filter { it.isNotBlank() },
                        __converter.toChapterList(_stmt.getText(6)),
                        _stmt.getText(7),
                        _stmt.getText(8),
                        _stmt.getText(9)
                    )
                }
            } finally {
                _stmt.close()
            }
        }
        return _result
    }

    /**
     * Rewrites the chapters column of every row with this manga id; if no row matches, nothing
     * changes and no error is raised.
     */
    suspend fun updateChapters(mangaId: Long, chapters: List<Chapter>) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE manga_info SET chapters = ? WHERE manga_id = ?")
        try {
            _stmt.bindText(1, __converter.fromChapterList(chapters))
            _stmt.bindLong(2, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Empties the whole table in a write transaction.
     */
    suspend fun deleteAllMangaInfo() = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM manga_info")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
