/*
 * Implements NotifyUpdateDao over a RoomDatabase, with every call handed to
 * CoroutinesRoom.execute. The three deletes and the upsert run inside an explicit transaction and
 * reuse SharedSQLiteStatement objects built once in init. Each of those statements must be
 * acquired and released around every use. The reads bind arguments into a pooled RoomSQLiteQuery,
 * map cursor columns by name into NotifyUpdateEntity, and close the cursor and release the query
 * in finally. The upsert pairs an insertion adapter with an update adapter that is keyed on id.
 */
package com.prinonor.data.db.entity.notifyUpdate.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.prinonor.data.db.entity.notifyUpdate.NotifyUpdateEntity
import java.util.concurrent.Callable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotifyUpdateDao_Impl(
  __db: RoomDatabase,
) : NotifyUpdateDao {
  private val __db: RoomDatabase

  /**
   * A SharedSQLiteStatement hands out one cached compiled statement, or a fresh one while the
   * cached one is in use, so every acquire needs a matching release.
   */
  private val __preparedStmtOfDeleteNotifyUpdateById: SharedSQLiteStatement

  private val __preparedStmtOfDeleteNotifyUpdateByMangaId: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAllNotifyUpdate: SharedSQLiteStatement

  /**
   * Tries the insert first, and on a unique-constraint conflict it runs the update adapter with
   * the same entity.
   */
  private val __upsertionAdapterOfNotifyUpdateEntity: EntityUpsertionAdapter<NotifyUpdateEntity>

  init {
    this.__db = __db
    this.__preparedStmtOfDeleteNotifyUpdateById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM notify_update WHERE id = ?"
    }
    this.__preparedStmtOfDeleteNotifyUpdateByMangaId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM notify_update WHERE manga_id = ?"
    }
    this.__preparedStmtOfDeleteAllNotifyUpdate = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM notify_update"
    }
    this.__upsertionAdapterOfNotifyUpdateEntity = EntityUpsertionAdapter<NotifyUpdateEntity>(object
        : EntityInsertionAdapter<NotifyUpdateEntity>(__db) {
      // nullif(?, 0) binds NULL when id is 0 so SQLite assigns the id. For example,
      // NotifyUpdateEntity(0, 42, 3) gets a new id, while id 7 is inserted as 7 and conflicts if
      // row 7 already exists.
      protected override fun createQuery(): String = "INSERT INTO `notify_update` (`id`,`manga_id`,`new_chapters_count`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: NotifyUpdateEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        // newChaptersCount is an Int, widened to a long for binding and read back with getInt.
        statement.bindLong(3, entity.newChaptersCount.toLong())
      }
    }, object : EntityDeletionOrUpdateAdapter<NotifyUpdateEntity>(__db) {
      // The id is bound twice: position 1 rewrites it to the same value and position 4 selects the
      // row, so only the row with entity.id changes.
      protected override fun createQuery(): String = "UPDATE `notify_update` SET `id` = ?,`manga_id` = ?,`new_chapters_count` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: NotifyUpdateEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        statement.bindLong(3, entity.newChaptersCount.toLong())
        statement.bindLong(4, entity.id)
      }
    })
  }

  /**
   * Passing true runs the callable in Room's transaction context. Deleting an id that does not
   * exist changes nothing and does not throw.
   */
  public override suspend fun deleteNotifyUpdateById(id: Long): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteNotifyUpdateById.acquire()
      // Statement arguments are 1-based.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          // The affected-row count is discarded, so callers cannot tell whether a row was removed.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          // Ending the transaction without marking it successful rolls it back, so a failing
          // delete leaves the table unchanged.
          __db.endTransaction()
        }
      } finally {
        // The release sits in the outer finally, so the shared statement is returned even if
        // beginTransaction throws.
        __preparedStmtOfDeleteNotifyUpdateById.release(_stmt)
      }
    }
  })

  /**
   * Removes every row for this manga, which may be zero, one or several rows.
   */
  public override suspend fun deleteNotifyUpdateByMangaId(mangaId: Long): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteNotifyUpdateByMangaId.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, mangaId)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteNotifyUpdateByMangaId.release(_stmt)
      }
    }
  })

  /**
   * Nothing is bound here: the statement empties the table and leaves the table itself in place.
   */
  public override suspend fun deleteAllNotifyUpdate(): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllNotifyUpdate.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllNotifyUpdate.release(_stmt)
      }
    }
  })

  public override suspend fun upsertNotifyUpdate(notifyUpdateEntity: NotifyUpdateEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The upsert may run two statements, an insert and then an update, and the surrounding
        // transaction keeps them atomic.
        __upsertionAdapterOfNotifyUpdateEntity.upsert(notifyUpdateEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Passing false runs the query outside a transaction.
   */
  public override suspend fun readNotifyUpdateByMangaId(mangaId: Long): NotifyUpdateEntity? {
    val _sql: String = "SELECT * FROM notify_update WHERE manga_id = ?"
    // Takes a pooled query sized for one argument, which the finally block below releases after
    // the cursor closes.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<NotifyUpdateEntity?> {
      public override fun call(): NotifyUpdateEntity? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column indices are looked up by name, so the column order of SELECT * does not matter,
          // and a missing column throws.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfNewChaptersCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "new_chapters_count")
          val _result: NotifyUpdateEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _result = NotifyUpdateEntity(_tmpId,_tmpMangaId,_tmpNewChaptersCount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  public override suspend fun readNotifyUpdateList(): List<NotifyUpdateEntity> {
    val _sql: String = "SELECT * FROM notify_update ORDER BY new_chapters_count DESC"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<List<NotifyUpdateEntity>> {
      public override fun call(): List<NotifyUpdateEntity> {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfNewChaptersCount: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
              "new_chapters_count")
          // Sized to the row count, so an empty table returns an empty list, not null.
          val _result: MutableList<NotifyUpdateEntity> =
              ArrayList<NotifyUpdateEntity>(_cursor.getCount())
          // Rows keep the SQL order, highest new_chapters_count first, and rows with equal counts
          // come in no guaranteed order.
          while (_cursor.moveToNext()) {
            val _item: NotifyUpdateEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _item = NotifyUpdateEntity(_tmpId,_tmpMangaId,_tmpNewChaptersCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
