/*
 * Stores reported entries in the `report` table through Room's suspending connection API.
 * insertReport writes entities in a write transaction, readReportList returns every row, and
 * deleteByUrls removes the rows whose url is in a given set. Each call runs its block through
 * performSuspending, which supplies the connection. Statements are closed in finally blocks, so a
 * failing step still releases them.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.prinonor.data.db.entity.report.ReportEntity

/**
 * DAO for the `report` table, the titles users reported, unique by url.
 */
class ReportDao(val db: RoomDatabase) {

    val __insertAdapterOfReportEntity: EntityInsertAdapter<ReportEntity> = object : EntityInsertAdapter<ReportEntity>() {
        // OR REPLACE deletes a row that clashes on a unique key before inserting, so reporting the
        // same url again overwrites it. nullif binds NULL instead of an id of 0.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `report` (`id`,`url`,`name`) VALUES (nullif(?, 0),?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReportEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.url)
            statement.bindText(3, entity.name)
        }
    }

    suspend fun insertReport(vararg reportEntity: ReportEntity) = performSuspending(db, false, true) { _connection ->
        __insertAdapterOfReportEntity.insert(_connection, reportEntity)
    }

    suspend fun readReportList(): List<ReportEntity> = performSuspending(db, true, false) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM report")
        try {
            val _result = mutableListOf<ReportEntity>()
            while (_stmt.step()) {
                _result.add(ReportEntity(
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "url")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "name"))
                ))
            }
            _result
        } finally {
            _stmt.close()
        }
    }

    suspend fun deleteByUrls(vararg urls: String) = performSuspending(db, false, true) { _connection ->
        val _stringBuilder = StringBuilder("DELETE FROM report WHERE url IN (")
        // Writes one placeholder per url. For example, two urls give "DELETE FROM report WHERE url
        // IN (?,?)", and the loop below binds them at indexes 1 and 2.
        appendPlaceholders(_stringBuilder, urls.size)
        _stringBuilder.append(")")
        val _stmt = _connection.prepare(_stringBuilder.toString())
        try {
            var _argIndex = 1
            for (_item in urls) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
