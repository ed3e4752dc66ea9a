/*
 * Forwards two Room coroutine helpers unchanged: createFlow gives a flow that reruns the block
 * whenever any listed table changes, and withTransaction runs the block inside one database
 * transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Room's coroutine entry points under the program's names: createFlow and withTransaction. */
object DbCoroutines {
    fun <R> createFlow(db: RoomDatabase, inTransaction: Boolean, tableNames: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
        androidx.room.coroutines.createFlow(db, inTransaction, tableNames, block)

    suspend fun <R> withTransaction(db: RoomDatabase, block: suspend () -> R): R = db.withTransaction(block)
}
