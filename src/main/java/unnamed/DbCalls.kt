/*
 * Forwards every argument unchanged to Room's performSuspending, which runs the block on a
 * connection, read-only or in a transaction as the flags ask.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection

/** Room's DBUtil.performSuspending under the program's name. */
object DbCalls {
    suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
}
