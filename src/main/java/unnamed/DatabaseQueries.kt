package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.prinonor.data.db.entity.restricted.RestrictedEntity

/**
 * MangaRepository's progressDao: the restricted table's DAO (RestrictedMangaSyncer upserts and
 * deletes its rows; loadCollections reads them for the rule set).
 */
typealias DatabaseQueries = RestrictedDao

suspend fun RestrictedDao.upsert(vararg restricted: RestrictedEntity) = upsertRestricted(*restricted)

/** Deletes the restricted rows with these ids. */
suspend fun RestrictedDao.delete(vararg ids: Long) = performSuspending(db, false, true) { _connection ->
    val _stringBuilder = StringBuilder("DELETE FROM restricted WHERE id IN (")
    appendPlaceholders(_stringBuilder, ids.size)
    _stringBuilder.append(")")
    val _stmt = _connection.prepare(_stringBuilder.toString())
    try {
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
