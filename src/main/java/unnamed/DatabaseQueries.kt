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
suspend fun RestrictedDao.delete(vararg ids: Long) = performSuspending(db, false, true, StatementAction(
    StringBuilder("DELETE FROM restricted WHERE id IN (").also { appendPlaceholders(it, ids.size) }.append(")").toString(), ids, 0))
