/*
 * Stores and reads past search queries in the history_search table through Room. An insert
 * replaces any row with the same id. The read side is a Flow that runs its query again whenever
 * Room sees history_search change. The delete empties the whole table. Both writes run as
 * suspending write transactions on the database.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for the `history_search` table, the past search queries.
 */
class SearchDao(val db: RoomDatabase) {

    val __insertAdapterOfHistorySearchEntity: EntityInsertAdapter<HistorySearchEntity> = object : EntityInsertAdapter<HistorySearchEntity>() {
        // An id of 0 is bound as NULL so SQLite assigns a new key, while any other id replaces the
        // row holding it.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `history_search` (`id`,`history`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SQLiteStatement, entity: HistorySearchEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.history)
        }
    }

    suspend fun insertHistorySearch(historySearchEntity: HistorySearchEntity) = performSuspending(db, false, true) { _connection ->
        __insertAdapterOfHistorySearchEntity.insert(_connection, historySearchEntity)
    }

    // The newest query comes first.
    fun readHistorySearchList(): Flow<List<HistorySearchEntity>> = createFlow(db, false, arrayOf("history_search")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM history_search ORDER BY id DESC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfHistory = getColumnIndexOrThrow(_stmt, "history")
            val _result = mutableListOf<HistorySearchEntity>()
            // An empty table gives an empty list, not null.
            while (_stmt.step()) {
                _result.add(HistorySearchEntity(_stmt.getLong(_columnIndexOfId), _stmt.getText(_columnIndexOfHistory)))
            }
            _result
        } finally {
            // Closing in finally releases the statement even when a column lookup throws.
            _stmt.close()
        }
    }

    suspend fun deleteHistorySearch() = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM history_search")
        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
