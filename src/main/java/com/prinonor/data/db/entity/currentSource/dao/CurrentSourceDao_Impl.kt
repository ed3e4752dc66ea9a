/*
 * Implements the current_source DAO for Room by building SQL statements, binding each entity's id
 * and its Gson-serialized source, and mapping query rows back into entities. Writes go through an
 * upsertion adapter that pairs an insert statement with an update statement inside one
 * transaction. Both reads use the same row mapping: the one-shot read runs it once and then
 * releases its query, while the flow read runs it again whenever current_source is invalidated and
 * releases its query only when the callable is finalized.
 */
package com.prinonor.data.db.entity.currentSource.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import com.google.gson.Gson
import com.prinonor.data.db.converters.Converter
import com.prinonor.data.db.entity.currentSource.CurrentSourceEntity
import com.prinonor.data.db.entity.currentSource.model.Source

import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CurrentSourceDao_Impl(
    __db: RoomDatabase,
) : CurrentSourceDao {
    private val __db: RoomDatabase

    private val __converter: Converter = Converter()

    /**
     * Room's EntityUpsertionAdapter tries the insert first and falls back to the update statement
     * when the insert fails on a unique constraint, such as an existing id.
     */
    private val __upsertionAdapterOfCurrentSourceEntity: EntityUpsertionAdapter<CurrentSourceEntity>
    init {
        this.__db = __db
        this.__upsertionAdapterOfCurrentSourceEntity =
            EntityUpsertionAdapter<CurrentSourceEntity>(object :
                EntityInsertionAdapter<CurrentSourceEntity>(__db) {
                // Parameters are bound in the order listed: 1 is id and 2 is the source as JSON
                // text.
                public override fun createQuery(): String = "INSERT INTO `current_source` (`id`,`source`) VALUES (?,?)"

                public override fun bind(statement: SupportSQLiteStatement, entity: CurrentSourceEntity) {
                    statement.bindLong(1, entity.id.toLong())
                    // The source is stored as a JSON text column, so reading it back depends on
                    // Gson parsing the same shape into Source.
                    val _tmp: String = Gson().toJson(entity.source)
                    statement.bindString(2, _tmp)
                }
            }, object : EntityDeletionOrUpdateAdapter<CurrentSourceEntity>(__db) {
                // The id is bound twice, as the new value and in the WHERE clause, so the update
                // rewrites the row with the same id; for example, id 1 goes to parameters 1 and 3.
                public override fun createQuery(): String = "UPDATE `current_source` SET `id` = ?,`source` = ? WHERE `id` = ?"

                public override fun bind(statement: SupportSQLiteStatement, entity: CurrentSourceEntity) {
                    statement.bindLong(1, entity.id.toLong())
                    val _tmp: String = Gson().toJson(entity.source)
                    statement.bindString(2, _tmp)
                    statement.bindLong(3, entity.id.toLong())
                }
            })
    }

    /**
     * Passing true makes Room run the callable on its transaction executor.
     */
    public override suspend fun upsertCurrentSource(currentSourceEntity: CurrentSourceEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // The explicit transaction makes the insert-or-update atomic: if the upsert throws,
            // endTransaction runs without setTransactionSuccessful and the change is rolled back.
            __db.beginTransaction()
            try {
                __upsertionAdapterOfCurrentSourceEntity.upsert(currentSourceEntity)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    public override fun readCurrentSourceFlow(): Flow<CurrentSourceEntity?> {
        val _sql: String = "SELECT * FROM current_source"
        // Zero bind arguments, because the query has no placeholders.
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // Room runs the callable again each time current_source is reported as changed and emits
        // the new entity, or null; false means the query does not run inside a transaction.
        return CoroutinesRoom.createFlow(__db, false, arrayOf<String>("current_source"), object : Callable<CurrentSourceEntity?> {
            public override fun call(): CurrentSourceEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _result: CurrentSourceEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSource: String?
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        }
                        // Gson rebuilds the Source from the JSON text that the adapters above
                        // wrote.
                        val _tmpSource_1: Source = Gson().fromJson(_tmpSource, Source::class.java)
                        _result = CurrentSourceEntity(_tmpId, _tmpSource_1)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The flow may query many times, so the statement cannot be released after one run; it
            // is released only when this callable object is garbage collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public override suspend fun readCurrentSource(): CurrentSourceEntity? {
        val _sql: String = "SELECT * FROM current_source"
        val _statement: RoomSQLiteQuery = acquire(_sql, 0)
        // The CancellationSignal lets Room cancel the running query when the calling coroutine is
        // cancelled.
        return CoroutinesRoom.execute(__db, false, CancellationSignal(), object : Callable<CurrentSourceEntity?> {
            public override fun call(): CurrentSourceEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfSource: Int = getColumnIndexOrThrow(_cursor, "source")
                    val _result: CurrentSourceEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpSource: String?
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        }
                        val _tmpSource_1: Source = Gson().fromJson(_tmpSource, Source::class.java)
                        _result = CurrentSourceEntity(_tmpId, _tmpSource_1)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // This callable runs only once, so, unlike in the flow, the statement is
                    // released right after its cursor closes.
                    _statement.release()
                }
            }
        })
    }
}
