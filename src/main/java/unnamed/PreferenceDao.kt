/*
 * Stores and reads one manga's reader settings in the manga_preference table, looked up by
 * manga_id. Booleans are saved as 0 or 1 and br as a double. readPreference is the one
 * row-to-entity mapping used by both the one-shot read and the observing flow. Writes go through a
 * writing transaction; reads either run once on a read-only connection or as a Room flow that
 * reruns its query whenever manga_preference changes.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `manga_preference` table, the reader settings of one manga.
 */
class PreferenceDao(val db: RoomDatabase) {

    val __upsertAdapterOfMangaPreferenceEntity: EntityInsertAdapter<MangaPreferenceEntity> = object : EntityInsertAdapter<MangaPreferenceEntity>() {
        // nullif turns an id of 0 into NULL, so a new entity with id 0 gets a key picked by
        // SQLite. A nonzero id targets the existing row, which OR REPLACE overwrites.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `manga_preference` (`id`,`manga_id`,`webtoon`,`reversed`,`custom_br`,`tap_swap`,`volume_swap`,`volume_swap_invert`,`br`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: MangaPreferenceEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            // Each flag is bound as 1 or 0; readPreference turns any nonzero value back into true.
            statement.bindLong(3, if (entity.webtoon) 1L else 0L)
            statement.bindLong(4, if (entity.reversed) 1L else 0L)
            statement.bindLong(5, if (entity.customBR) 1L else 0L)
            statement.bindLong(6, if (entity.tapSwap) 1L else 0L)
            statement.bindLong(7, if (entity.volumeSwap) 1L else 0L)
            statement.bindLong(8, if (entity.volumeSwapInvert) 1L else 0L)
            // br is widened to a double here and narrowed back to a float in readPreference.
            statement.bindDouble(9, entity.br.toDouble())
        }
    }

    suspend fun upsertMangaPreference(mangaPreferenceEntity: MangaPreferenceEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfMangaPreferenceEntity.insert(_connection, mangaPreferenceEntity)
    }

    /**
     * The flow watches the manga_preference table and runs this query again after each change to
     * it, emitting null while the manga has no row.
     */
    fun readMangaPreferenceFlowByMangaId(mangaId: Long): Flow<MangaPreferenceEntity?> = createFlow(db, false, arrayOf("manga_preference")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga_preference WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            // Only the first matching row is read; any further rows for the same manga_id are
            // ignored.
            if (_stmt.step()) readPreference(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    suspend fun readMangaPreferenceByMangaId(mangaId: Long): MangaPreferenceEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM manga_preference WHERE manga_id = ?")
        try {
            _stmt.bindLong(1, mangaId)
            if (_stmt.step()) readPreference(_stmt) else null
        } finally {
            _stmt.close()
        }
    }

    /**
     * Columns are looked up by name, so the mapping does not depend on the column order of SELECT
     * *; a missing column throws.
     */
    fun readPreference(_stmt: SQLiteStatement): MangaPreferenceEntity = MangaPreferenceEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "webtoon")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "reversed")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "custom_br")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "tap_swap")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "volume_swap")).toInt() != 0,
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "volume_swap_invert")).toInt() != 0,
        _stmt.getDouble(getColumnIndexOrThrow(_stmt, "br")).toFloat()
    )
}
