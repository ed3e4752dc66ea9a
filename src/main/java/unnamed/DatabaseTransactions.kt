package unnamed

import androidx.room.RoomDatabase

/** Room's withTransaction under the name SyncRepository uses. */
object DatabaseTransactions {
    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R = DbCoroutines.withTransaction(db, block)
}
