/*
 * Implements MangaInfoDao on top of Room's runtime classes. Writing a MangaInfoEntity spreads it
 * over eight columns: author is stored as Gson JSON, genres as one '@'-joined string, and chapters
 * through Converter. Reading a row reverses these steps column by column. Upserts try the insert
 * adapter first and fall back to the update adapter. The shared delete statement must be released
 * after each use, and every write runs inside a database transaction.
 */
package com.prinonor.data.db.entity.mangaInfo.dao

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
import com.google.gson.Gson
import com.prinonor.data.db.converters.Converter
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import java.util.concurrent.Callable

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName")
public class MangaInfoDao_Impl(
  __db: RoomDatabase,
) : MangaInfoDao {
  /**
   * Every statement, cursor and transaction in this class runs against this database.
   */
  val __db: RoomDatabase

  /**
   * One Converter per DAO instance, used to turn chapters into text and back and to read author.
   */
  val __converter: Converter = Converter()

  /**
   * A compiled DELETE that is acquired and released per call rather than rebuilt each time.
   */
  val __preparedStmtOfDeleteAllMangaInfo: SharedSQLiteStatement

  /**
   * Pairs the insert adapter with the update adapter below. Room's upsert runs the insert and, on
   * a constraint conflict, runs the update instead.
   */
  val __upsertionAdapterOfMangaInfoEntity: EntityUpsertionAdapter<MangaInfoEntity>

  init {
    this.__db = __db
    this.__preparedStmtOfDeleteAllMangaInfo = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM manga_info"
        return _query
      }
    }
    this.__upsertionAdapterOfMangaInfoEntity = EntityUpsertionAdapter<MangaInfoEntity>(object :
        EntityInsertionAdapter<MangaInfoEntity>(__db) {
      protected override fun createQuery(): String {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 can have its key
        // assigned by the table.
        val _query: String = "INSERT INTO `manga_info` (`id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`full_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
        return _query
      }

      // The bind indexes follow the column order in the INSERT above, from 1 to 8.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MangaInfoEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        // A new Gson instance is made on every bind, and author always gets a string, never NULL.
        val _tmpAuthor: String = Gson().toJson(entity.author)
        statement.bindString(4, _tmpAuthor)
        if (entity.status == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.status)
        }
        // Genres are stored as one '@'-separated string.
        val _tmpGenres: String = entity.genres.joinToString("@")
        statement.bindString(6, _tmpGenres)
        // Chapters always go through Converter, so the column never receives NULL from this
        // adapter.
        statement.bindString(7, __converter.fromChapterList(entity.chapters))
        if (entity.fullName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.fullName)
        }
      }
    }, object : EntityDeletionOrUpdateAdapter<MangaInfoEntity>(__db) {
      protected override fun createQuery(): String {
        // The row is matched on its old id while id is also rewritten, so the same value is bound
        // twice.
        val _query: String = "UPDATE `manga_info` SET `id` = ?,`manga_id` = ?,`description` = ?,`author` = ?,`status` = ?,`genres` = ?,`chapters` = ?,`full_name` = ? WHERE `id` = ?"
        return _query
      }

      // Binds the same eight values as the insert adapter, plus the WHERE id at index 9.
      protected override fun bind(statement: SupportSQLiteStatement, entity: MangaInfoEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        if (entity.description == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.description)
        }
        val _tmpAuthor: String = Gson().toJson(entity.author)
        statement.bindString(4, _tmpAuthor)
        if (entity.status == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, entity.status)
        }
        val _tmpGenres: String = entity.genres.joinToString("@")
        statement.bindString(6, _tmpGenres)
        statement.bindString(7, __converter.fromChapterList(entity.chapters))
        if (entity.fullName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, entity.fullName)
        }
        // Index 9 fills the WHERE clause and must match an existing row for the update to change
        // anything.
        statement.bindLong(9, entity.id)
      }
    })
  }

  /**
   * The true argument runs the Callable in Room's transaction context.
   */
  public override suspend fun deleteAllMangaInfo(): Unit = CoroutinesRoom.execute(__db, true, object
      : Callable<Unit> {
    public override fun call() {
      // Acquire takes the shared compiled statement. The outer finally hands it back even if the
      // delete throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllMangaInfo.acquire()
      try {
        // Without setTransactionSuccessful, endTransaction rolls the delete back, so an exception
        // undoes it.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllMangaInfo.release(_stmt)
      }
    }
  })

  /**
   * The upsert runs inside an explicit transaction, so any insert and fallback update it performs
   * commit or roll back together.
   */
  public override suspend fun upsertMangaInfo(mangaInfoEntity: MangaInfoEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfMangaInfoEntity.upsert(mangaInfoEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Binds mangaId into a pooled query, runs it off the caller's thread with cancellation support,
   * and maps the first row into an entity or returns null.
   */
  public override suspend fun readMangaInfoByMangaId(mangaId: Long): MangaInfoEntity? {
    val _sql: String = "SELECT * FROM manga_info WHERE manga_id = ?"
    // The second argument, 1, is the number of bind arguments. Releasing the statement in the
    // finally below returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    // The signal lets Room cancel the query when the coroutine is cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<MangaInfoEntity?> {
      public override fun call(): MangaInfoEntity? {
        // The false argument skips copying the cursor, so the finally below must close it.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Column indexes are looked up before any row is read, so a missing column throws even
          // when no row matches.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfAuthor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "author")
          val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
          val _cursorIndexOfGenres: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "genres")
          val _cursorIndexOfChapters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chapters")
          val _cursorIndexOfFullName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name")
          // Only the first matching row is mapped, so a second row with the same manga_id is
          // ignored.
          val _result: MangaInfoEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAuthor)
            }
            // A NULL author column is still passed to the converter, which has to return a
            // non-null Author.
            val _tmpAuthor: Author = __converter.toAuthor(_tmp)
            val _tmpStatus: String?
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus)
            }
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfGenres)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfGenres)
            }
            // The column must be non-null, or !! throws. The insert and update adapters always
            // bind a string here. For example, "Action@Drama" reads back as [Action, Drama].
            val _tmpGenres: List<String> = _tmp_1!!.split("@")
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfChapters)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfChapters)
            }
            // Chapters are read back through the same Converter that wrote them.
            val _tmpChapters = __converter.toChapterList(_tmp_2)
            val _tmpFullName: String?
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName)
            }
            // Constructor arguments follow MangaInfoEntity's positional order, so reordering its
            // fields would break this line.
            _result = MangaInfoEntity(_tmpId,_tmpMangaId,_tmpDescription,_tmpAuthor,_tmpStatus,_tmpGenres,_tmpChapters,_tmpFullName)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor and the pooled query are always freed, whether the read returns or throws.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
