package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.repository.DatabaseRepository
import java.io.File
import kotlinx.coroutines.channels.ProducerScope

/*
 * The names ResumableTask2 kind 18 (the licensed list's fetch, delete and upsert into the piracy table) uses,
 * under the classes that hold them: the cloud repository's licensed list, the database repository's piracy
 * dao and Room's suspending database work.
 */

/** The remote side of the piracy sync: the cloud repository's licensed list. */
typealias RemotePiracySource = CloudRepository

/** A row of the piracy table. */
typealias PiracyEntry = PiracyEntity

/** The piracy sync's two sides: the local repository and the remote source. */
class PiracySync(val repository: DatabaseRepository, val source: Any?)

suspend fun RemotePiracySource.fetchAll(): List<PiracyRecordId> = fetchLicensedList()

suspend fun DatabaseRepository.piracyEntries(): List<PiracyEntity> = readPiracyList()

val PiracyEntity.name: List<String> get() = names

val PiracyEntity.value: List<String> get() = dirs

val PiracyDao.database: RoomDatabase get() = db

/** Appends [count] comma-separated placeholders to [builder]. */
fun appendPlaceholders(count: Int, builder: StringBuilder) {
    androidx.room.util.appendPlaceholders(builder, count)
}

/** Runs [block] on a connection of [db] (read-only or writing, in a transaction or not). */
suspend fun <R> runDatabaseWork(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
    performSuspending(db, isReadOnly, inTransaction, block)

/** Kind 0: runs [sql] with [ids] bound to its placeholders, in order. */
class StatementAction(val sql: String, val ids: LongArray, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            var index = 1
            for (id in ids) {
                statement.bindLong(index, id)
                index++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}

/**
 * Kind 9: upserts the piracy entries [second] through the dao [first] on the given connection.
 * Kind 1: the change callback of a watched file ([first]): a change of that file's name in its directory
 * signals the producer [second] (what ResumableTask2 kind 26's collectors wait for).
 */
class BoundAction(val first: Any?, val second: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?) {
        when (kind) {
            9 -> (first as PiracyDao).__upsertAdapterOfPiracyEntity.insert(argument as SQLiteConnection, second as Array<PiracyEntity>)
            else -> if (argument == (first as File).name) {
                (second as ProducerScope<Unit>).trySend(Unit)
            }
        }
    }
}
