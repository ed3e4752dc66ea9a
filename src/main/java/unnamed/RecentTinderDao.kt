/*
 * Stores and reads the swipe rows of recent_tinder through Room's connection API. Both writes run
 * in a write transaction. The read is a Flow that reruns whenever the manga or recent_tinder table
 * changes. It reads every row newest id first, then pairs each row with its manga, which
 * MangaDao.readMangaMap loads in one batch.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.relations.TinderRecentAndManga
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `recent_tinder` table, the manga swiped in the tinder screen.
 */
class RecentTinderDao(val db: RoomDatabase) {

    val __upsertAdapterOfTinderRecentEntity: EntityInsertAdapter<TinderRecentEntity> = object : EntityInsertAdapter<TinderRecentEntity>() {
        // nullif binds an id of 0 as NULL rather than 0, and OR REPLACE deletes a row that
        // conflicts on a key before inserting this one.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `recent_tinder` (`id`,`manga_id`,`state`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SQLiteStatement, entity: TinderRecentEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            // The boolean state is stored as 1 or 0, and the read turns any nonzero value back
            // into true.
            statement.bindLong(3, if (entity.state) 1L else 0L)
        }
    }

    suspend fun upsertTinderRecent(tinderRecentEntity: TinderRecentEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfTinderRecentEntity.insert(_connection, tinderRecentEntity)
    }

    // The latest swipe comes first.
    fun readTinderRecentWithMangaList(): Flow<List<TinderRecentAndManga>> = createFlow(db, true, arrayOf("manga", "recent_tinder")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM recent_tinder ORDER BY id DESC")
        val _recent = try {
            val _result = mutableListOf<TinderRecentEntity>()
            while (_stmt.step()) {
                _result.add(TinderRecentEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "state")).toInt() != 0
                ))
            }
            _result
        } finally {
            _stmt.close()
        }
        val _manga = MangaDao.readMangaMap(_connection, _recent.map { it.mangaId })
        // Rows whose manga is missing from the map are dropped, and the id-descending order is
        // kept.
        _recent.mapNotNull { recent -> _manga[recent.mangaId]?.let { TinderRecentAndManga(recent, it) } }
    }

    /**
     * Removes every row for the manga, and an id with no rows leaves the table unchanged.
     */
    suspend fun deleteTinderRecentByMangaId(mangaId: Long) = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM recent_tinder WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
