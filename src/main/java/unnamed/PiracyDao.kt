/*
 * Reads and writes the piracy table through Room's suspending connection API: the writes run in a
 * writing transaction and the read on a read-only connection, each inside performSuspending. The
 * list fields names and dirs are each stored as one text column, joined with '@' on write and
 * split on '@' on read. Rows are keyed by id, so upserting an existing id replaces that row.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.piracy.PiracyEntity

/**
 * DAO for the `piracy` table. Names and dirs are kept as '@'-separated strings.
 */
class PiracyDao(val db: RoomDatabase) {

    val __upsertAdapterOfPiracyEntity: EntityInsertAdapter<PiracyEntity> = object : EntityInsertAdapter<PiracyEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `piracy` (`id`,`names`,`dirs`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: PiracyEntity) {
            statement.bindLong(1, entity.id)
            // Joining and the later split round-trip the lists: ["a","b"] is stored as "a@b" and
            // read back as ["a","b"], and an empty list is stored as "" and read back as []
            // because the blank piece is filtered out.
            statement.bindText(2, entity.names.joinToString("@"))
            statement.bindText(3, entity.dirs.joinToString("@"))
        }
    }

    suspend fun upsertPiracy(vararg piracyEntity: PiracyEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfPiracyEntity.insert(_connection, piracyEntity)
    }

    suspend fun readPiracyList(): List<PiracyEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM piracy")
        try {
            val _result = mutableListOf<PiracyEntity>()
            while (_stmt.step()) {
                _result.add(PiracyEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "names")).split("@").filter { it.isNotBlank() },
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "dirs")).split("@").filter { it.isNotBlank() }
                ))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    suspend fun deleteByIds(vararg ids: Long) = performSuspending(db, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM piracy WHERE id IN (")
        // One placeholder is written per id, so three ids build "DELETE FROM piracy WHERE id IN
        // (?,?,?)".
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        val _stmt = _connection.prepare(_stringBuilder.toString())
        try {
            // SQLite parameters are 1-based, so the first id binds to index 1.
            var _argIndex = 1
            for (_item in ids) {
                _stmt.bindLong(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
