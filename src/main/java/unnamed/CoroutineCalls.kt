package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil.performSuspending under the name SyncRepository and DispatchCoroutine use. */
object CoroutineCalls {
    suspend fun <R> runDatabaseCall(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        DbCalls.performSuspending(db, isReadOnly, inTransaction, block)
}
