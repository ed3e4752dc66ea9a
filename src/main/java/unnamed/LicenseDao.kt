/*
 * Writes, reads and clears the licensed table through Room's suspending connection calls. Alt
 * names are joined with '@' on write and split back on read; blank pieces are dropped, so ["A",
 * "B"] is stored as "A@B", and an empty list is stored as "" and read back as [].
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.licensed.LicensedEntity

/**
 * DAO for the `licensed` table. Alternative names are kept as one '@'-separated string.
 */
class LicenseDao(val db: RoomDatabase) {

    val __upsertAdapterOfLicensedEntity: EntityInsertAdapter<LicensedEntity> = object : EntityInsertAdapter<LicensedEntity>() {
        // INSERT OR REPLACE overwrites a row with a clashing key, and nullif binds an id of 0 as
        // NULL.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `licensed` (`id`,`partner_id`,`name`,`url`,`alt_names`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: LicensedEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.partnerId)
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.url)
            statement.bindText(5, entity.altNames.joinToString("@"))
        }
    }

    /**
     * Runs as a write inside a transaction, so a vararg batch is inserted together.
     */
    suspend fun upsertLicensed(vararg licensedEntity: LicensedEntity) = performSuspending(db, false, true) { _connection ->
        __upsertAdapterOfLicensedEntity.insert(_connection, licensedEntity)
    }

    /**
     * Read-only and outside a transaction.
     */
    suspend fun readLicensedList(): List<LicensedEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM licensed")
        try {
            val _result = mutableListOf<LicensedEntity>()
            // Each step moves to the next row; column indexes are looked up by name, and a missing
            // column throws.
            while (_stmt.step()) {
                _result.add(LicensedEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "partner_id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "name")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "alt_names")).split("@").filter { it.isNotBlank() }
                ))
            }
            _result
        } finally {
            // The statement is closed even when reading a row throws.
            _stmt.close()
        }
    }

    suspend fun deleteAllLicensed() = performSuspending(db, false, true) { _connection ->
        val _stmt = _connection.prepare("DELETE FROM licensed")
        try {
            // A single step runs the delete, which has no rows to return.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
