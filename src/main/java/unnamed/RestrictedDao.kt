/*
 * Stores restricted titles in the `restricted` table. upsertRestricted writes entities in a write
 * transaction, replacing rows that clash on a key. readRestrictedList returns every row and turns
 * the joined strings back into lists.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.restricted.RestrictedEntity

/**
 * DAO for the `restricted` table. Lists are kept as '@'-separated strings.
 */
class RestrictedDao(val db: RoomDatabase) {

    val __upsertAdapterOfRestrictedEntity: EntityInsertAdapter<RestrictedEntity> = object : EntityInsertAdapter<RestrictedEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `restricted` (`id`,`name`,`alt_names`,`dirs`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: RestrictedEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            // List elements must not contain '@', since reading splits on it. For example, ["a",
            // "b"] is stored as "a@b" and read back as the same list.
            statement.bindText(3, entity.altNames.joinToString("@"))
            statement.bindText(4, entity.dirs.joinToString("@"))
        }
    }

    suspend fun upsertRestricted(vararg restrictedEntity: RestrictedEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfRestrictedEntity.insert(_connection, restrictedEntity)
    }

    suspend fun readRestrictedList(): List<RestrictedEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM restricted")
        try {
            val _result = mutableListOf<RestrictedEntity>()
            while (_stmt.step()) {
                _result.add(RestrictedEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "alt_names")).split("@").filter { it.isNotBlank() },
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "dirs")).split("@").filter { it.isNotBlank() }
                ))
            }
            _result
        } finally {
            // Closes the statement even when a step or a column lookup throws.
            _stmt.close()
        }
    }
}
