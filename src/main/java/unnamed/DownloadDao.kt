/*
 * Keeps download tasks in the download_tasks table through Room's suspending connection helpers.
 * Each task's chapter ids are stored as Gson JSON text on insert and parsed back into a LongArray
 * on read. Insert and delete run as writes inside a transaction, the lookup as a read-only call,
 * and each prepared statement is closed in a finally block.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.google.gson.Gson
import com.prinonor.data.db.entity.downloadTask.DownloadTaskEntity

/**
 * DAO for the `download_tasks` table: the chapter ids of each download work, by its task id. The
 * ids are kept as a JSON array.
 */
class DownloadDao(val db: RoomDatabase) {

    val __insertAdapterOfDownloadTaskEntity: EntityInsertAdapter<DownloadTaskEntity> = object : EntityInsertAdapter<DownloadTaskEntity>() {
        // nullif(?, 0) binds NULL instead of an id of 0, so an entity with the default id does not
        // store 0 as its key; OR REPLACE overwrites a row whose key conflicts.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `download_tasks` (`id`,`manga_id`,`task_id`,`chapters_ids`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: DownloadTaskEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.mangaId)
            statement.bindText(3, entity.taskId)
            // The id array becomes one text column, e.g. ids 12 and 15 are stored as [12,15].
            statement.bindText(4, Gson().toJson(entity.chaptersIds))
        }
    }

    suspend fun insertDownloadTask(downloadTaskEntity: DownloadTaskEntity) = performSuspending(db, false, true) { _connection ->
        __insertAdapterOfDownloadTaskEntity.insert(_connection, downloadTaskEntity)
    }

    suspend fun readDownloadTaskByTaskId(taskId: String): DownloadTaskEntity? = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM download_tasks WHERE task_id = ?")
        try {
            _stmt.bindText(1, taskId)
            // Only the first matching row is read; further rows with the same task_id are ignored,
            // and no row gives null.
            if (_stmt.step()) {
                DownloadTaskEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "manga_id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "task_id")),
                    Gson().fromJson(_stmt.getText(getColumnIndexOrThrow(_stmt, "chapters_ids")), LongArray::class.java)
                )
            } else {
                null
            }
        } finally {
            _stmt.close()
        }
    }

    suspend fun deleteByTaskIds(vararg taskIds: String?) = performSuspending(db, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM download_tasks WHERE task_id IN (")
        // Writes one comma-separated placeholder per id, e.g. three ids give IN (?,?,?), so the
        // bind loop below must visit the ids in the same order.
        appendPlaceholders(_stringBuilder, taskIds.size)
        _stringBuilder.append(")")
        val _stmt = _connection.prepare(_stringBuilder.toString())
        try {
            // SQLite bind indices start at 1.
            var _argIndex = 1
            for (_item in taskIds) {
                if (_item == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
