package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/** Room's DBUtil.performSuspending, called with the caller's continuation (which comes first here). */
object DbUtils {
    @JvmStatic
    fun <R> performSuspending(completion: Continuation<*>, db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): Any? =
        suspendCall(completion) { performSuspending(db, isReadOnly, inTransaction, block) }
}
