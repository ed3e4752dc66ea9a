/*
 * Reads and writes the reading-history table through Room's connection API. Each suspending method
 * runs inside performSuspending, then prepares, binds, steps and closes its statement in a finally
 * block. Chapters are written as Gson JSON and read back through the Converter, and readRecent
 * maps one row by its column names. The list flow queries again whenever the manga or recent
 * tables change, and pairs each history row with its manga.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.prinonor.data.db.converters.Converter
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.relations.RecentAndManga
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `recent` table, the reading history: one row per manga with the last chapter read.
 */
class RecentDao(val db: RoomDatabase) {

    /**
     * Turns the stored chapter JSON back into a Chapter when reading; writing uses Gson directly.
     */
    val __converter: Converter = Converter()

    val __upsertAdapterOfRecentMangaEntity: EntityInsertAdapter<RecentMangaEntity> = object : EntityInsertAdapter<RecentMangaEntity>() {
        // nullif binds an id of 0 as NULL, so SQLite gives the new row its own id; a row with an
        // existing id is replaced instead.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `recent` (`id`,`manga_id`,`chapter`,`date`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RecentMangaEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            statement.bindText(3, Gson().toJson(entity.chapter))
            statement.bindLong(4, entity.date)
        }
    }

    /**
     * Runs as a write inside a transaction (not read-only, inTransaction true).
     */
    suspend fun upsertRecentManga(recentMangaEntity: RecentMangaEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfRecentMangaEntity.insert(_connection, recentMangaEntity)
    }

    suspend fun readRecentMangaByMangaId(mangaId: Long): RecentMangaEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM recent WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            // Only the first matching row is read; no match gives null.
            if (_stmt.step()) readRecent(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    suspend fun readRecentMangaChapterByMangaId(mangaId: Long): Chapter? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT chapter FROM recent WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            // Null both when the manga has no row and when its chapter column is NULL.
            if (_stmt.step() && !_stmt.isNull(0)) __converter.toChapter(_stmt.getText(0)) else null
        } finally {
            _stmt.close()
        }
    }

    // The latest read comes first.
    fun readRecentWithMangaList(): Flow<List<RecentAndManga>> = createFlow(db, true, arrayOf("manga", "recent")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM recent ORDER BY date DESC")
        val _recent = try {
            val _result = mutableListOf<RecentMangaEntity>()
            while (_stmt.step()) {
                _result.add(readRecent(_stmt))
            }
            _result
        } finally {
            _stmt.close()
        }
        // A history row whose manga is missing from the map is dropped rather than paired with
        // nothing.
        val _manga = MangaDao.readMangaMap(_connection, _recent.map { it.mangaId })
        _recent.mapNotNull { recent -> _manga[recent.mangaId]?.let { RecentAndManga(recent, it) } }
    }

    /**
     * Matches the row's own id, not the manga id.
     */
    suspend fun deleteRecentMangaById(id: Long) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM recent WHERE id = ?")
        try {
            _stmt.bindLong(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are looked up by name, so any SELECT * over recent fits; a missing column throws.
     */
    fun readRecent(_stmt: SQLiteStatement): RecentMangaEntity = RecentMangaEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
        __converter.toChapter(_stmt.getText(getColumnIndexOrThrow(_stmt, "chapter"))),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "date"))
    )
}
