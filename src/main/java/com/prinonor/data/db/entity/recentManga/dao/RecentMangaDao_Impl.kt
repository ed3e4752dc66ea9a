/*
 * Implements RecentMangaDao over a RoomDatabase, running each operation through
 * CoroutinesRoom.execute so that it suspends instead of blocking the caller. Writes use a shared
 * delete statement and an upsertion adapter, both built once in init, and each write runs in its
 * own transaction. Reads map cursor rows to RecentMangaEntity and turn the stored chapter text
 * back into a Chapter via Converter.toChapter. The list read passes over the recent rows twice.
 * The first pass collects the distinct manga ids, a helper then loads the matching manga rows with
 * one IN query, and the second pass pairs each recent row with its manga.
 */
package com.prinonor.data.db.entity.recentManga.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.EntityUpsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.prinonor.data.db.converters.Converter
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.relations.RecentAndManga
import java.util.concurrent.Callable

/**
 * Every statement or query acquired from __db is released in a finally block, so one instance can
 * serve repeated calls.
 */
@Suppress("UNCHECKED_CAST")
class RecentMangaDao_Impl(
  __db: RoomDatabase,
) : RecentMangaDao {
  val __db: RoomDatabase

  /**
   * Reads decode the stored chapter text through this converter, while the write adapters below
   * encode it with Gson directly.
   */
  val __converter: Converter = Converter()

  /**
   * One compiled delete is reused across calls: acquire() hands it out and release() returns it,
   * so each call must bind its own id.
   */
  val __preparedStmtOfDeleteRecentMangaById: SharedSQLiteStatement

  val __upsertionAdapterOfRecentMangaEntity: EntityUpsertionAdapter<RecentMangaEntity>

  init {
    this.__db = __db
    this.__preparedStmtOfDeleteRecentMangaById = object : SharedSQLiteStatement(__db) {
      protected override fun createQuery(): String = "DELETE FROM recent WHERE id = ?"
    }
    // Pairs an insert adapter with an update adapter; Room's upsertion adapter tries the insert
    // first and runs the update for the same entity when the insert hits a unique-key conflict.
    this.__upsertionAdapterOfRecentMangaEntity = EntityUpsertionAdapter<RecentMangaEntity>(object :
        EntityInsertionAdapter<RecentMangaEntity>(__db) {
      // nullif binds an id of 0 as NULL, so an entity with id 0 inserts without an explicit key,
      // while id 7 inserts as 7.
      protected override fun createQuery(): String = "INSERT INTO `recent` (`id`,`manga_id`,`chapter`,`date`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RecentMangaEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        // The chapter is stored as Gson JSON text, and the read paths turn that text back into a
        // Chapter through __converter.
        val _tmp: String = Gson().toJson(entity.chapter)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.date)
      }
    }, object : EntityDeletionOrUpdateAdapter<RecentMangaEntity>(__db) {
      // Rewrites every column of the row whose id matches. The id is bound twice, once as the new
      // value and once in the WHERE clause, so the key never changes.
      protected override fun createQuery(): String = "UPDATE `recent` SET `id` = ?,`manga_id` = ?,`chapter` = ?,`date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: RecentMangaEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        val _tmp: String = Gson().toJson(entity.chapter)
        statement.bindString(3, _tmp)
        statement.bindLong(4, entity.date)
        statement.bindLong(5, entity.id)
      }
    })
  }

  /**
   * Deletes by row id inside a write transaction; an id that matches no row deletes nothing and
   * raises no error.
   */
  public override suspend fun deleteRecentMangaById(id: Long): Unit = CoroutinesRoom.execute(__db, true,
      object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteRecentMangaById.acquire()
      try {
        _stmt.bindLong(1, id)
        // The id is bound before the transaction begins, and the outer finally returns the
        // statement to the pool even if the delete throws.
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteRecentMangaById.release(_stmt)
      }
    }
  })

  /**
   * Binds mangaId into a pooled query and reads without a transaction; the query is released only
   * after the cursor closes.
   */
  public override suspend fun readRecentMangaByMangaId(mangaId: Long): RecentMangaEntity? {
    val _sql: String = "SELECT * FROM recent WHERE manga_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<RecentMangaEntity?> {
      public override fun call(): RecentMangaEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfChapter: Int = getColumnIndexOrThrow(_cursor, "chapter")
          val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
          val _result: RecentMangaEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpChapter: String?
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter)
            }
            val _tmpDate: Long
            _tmpDate = _cursor.getLong(_cursorIndexOfDate)
            _result = RecentMangaEntity(_tmpId, _tmpMangaId, __converter.toChapter(_tmpChapter),
                _tmpDate)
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

  /**
   * Selects only the chapter column, so the value is read at index 0 instead of by name.
   */
  public override suspend fun readRecentMangaChapterByMangaId(mangaId: Long): Chapter? {
    val _sql: String = "SELECT chapter FROM recent WHERE manga_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Chapter?> {
      public override fun call(): Chapter? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: Chapter?
          if (_cursor.moveToFirst()) {
            val _tmp: String?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(0)
            }
            // The converter is only called when a row exists; with no row the result is null
            // without touching the converter.
            _result = __converter.toChapter(_tmp)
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

  public override suspend fun readRecentWithMangaList(): List<RecentAndManga> {
    val _sql: String = "SELECT * FROM recent ORDER BY date DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The true flag and the explicit transaction make the recent query and the later manga lookup
    // read the same database state.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<RecentAndManga>> {
      public override fun call(): List<RecentAndManga> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
            val _cursorIndexOfChapter: Int = getColumnIndexOrThrow(_cursor, "chapter")
            val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
            // Keys are manga ids with null placeholders, and repeated ids collapse into one key.
            // For example, three recents of manga 5 and one of manga 9 give two keys.
            val _collectionManga: LongSparseArray<MangaEntity?> = LongSparseArray<MangaEntity?>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfMangaId)
              _collectionManga.put(_tmpKey, null)
            }
            // Rewinds to before the first row so that the second loop walks every row again after
            // the key pass.
            _cursor.moveToPosition(-1)
            // Fills each placeholder with its MangaEntity; ids with no manga row stay null.
            __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(_collectionManga)
            // Sized to the row count, since each recent row yields exactly one list item.
            val _result: MutableList<RecentAndManga> = ArrayList<RecentAndManga>(_cursor.count)
            while (_cursor.moveToNext()) {
              val _item: RecentAndManga
              val _tmpRecent: RecentMangaEntity
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpMangaId: Long
              _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
              val _tmpChapter: String?
              if (_cursor.isNull(_cursorIndexOfChapter)) {
                _tmpChapter = null
              } else {
                _tmpChapter = _cursor.getString(_cursorIndexOfChapter)
              }
              val _tmpDate: Long
              _tmpDate = _cursor.getLong(_cursorIndexOfDate)
              _tmpRecent = RecentMangaEntity(_tmpId, _tmpMangaId, __converter.toChapter(_tmpChapter),
                  _tmpDate)
              val _tmpMangaRelation: MangaEntity?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMangaId)
              // Null when no manga row matched this id, so a RecentAndManga can carry a recent
              // entry without its manga.
              _tmpMangaRelation = _collectionManga.get(_tmpKey_1)
              _item = RecentAndManga(_tmpRecent, _tmpMangaRelation)
              _result.add(_item)
            }
            // Marked successful only after both passes finish; if an exception skips this line,
            // endTransaction rolls back.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  /**
   * Runs the upsert inside a write transaction that commits only if the adapter call returns
   * without throwing.
   */
  public override suspend fun upsertRecentManga(recentMangaEntity: RecentMangaEntity): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __upsertionAdapterOfRecentMangaEntity.upsert(recentMangaEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Fills in the values of _map, whose keys are manga ids, from the manga table; keys without a
   * matching row keep their null value.
   */
  fun __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(_map: LongSparseArray<MangaEntity?>) {
    // With no keys there is nothing to look up, and the caller's map is left unchanged.
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one statement's bind parameters: fetch in chunks
    if (_map.size() > 999) {
      // Room's helper splits the keys into smaller maps, calls this method on each, and copies
      // their values back into _map.
      recursiveFetchLongSparseArray(_map, false) {
        __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `manga_id`,`name`,`img_url`,`url_manga`,`is_nsfw`,`is_download`,`source` FROM `manga` WHERE `manga_id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one ? per key, so three keys give IN (?,?,?), and _argCount below matches that count.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // Binds the keys in keyAt order, with parameter indexes starting at 1.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "manga_id")
      // If the result has no manga_id column, the method returns early and every value stays null.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed positions follow the column order of the SELECT above, so reordering that list
      // means changing these indexes.
      val _cursorIndexOfMangaId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfImgUrl: Int = 2
      val _cursorIndexOfUrlManga: Int = 3
      val _cursorIndexOfIsNsfw: Int = 4
      val _cursorIndexOfIsDownload: Int = 5
      val _cursorIndexOfSource: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Skips rows whose id was not requested; if several rows share an id, the last one the
        // cursor returns wins.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: MangaEntity?
          val _tmpMangaId: Long
          _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
          val _tmpName: String?
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName)
          }
          val _tmpImgUrl: String?
          if (_cursor.isNull(_cursorIndexOfImgUrl)) {
            _tmpImgUrl = null
          } else {
            _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl)
          }
          val _tmpUrlManga: String?
          if (_cursor.isNull(_cursorIndexOfUrlManga)) {
            _tmpUrlManga = null
          } else {
            _tmpUrlManga = _cursor.getString(_cursorIndexOfUrlManga)
          }
          val _tmpIsNsfw: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsNsfw)
          // The column holds an integer, and any nonzero value counts as true: 1 or 2 give true,
          // while 0 gives false.
          _tmpIsNsfw = _tmp != 0
          val _tmpIsDownload: Boolean
          val _tmp_1: Int
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDownload)
          _tmpIsDownload = _tmp_1 != 0
          val _tmpSource: String?
          if (_cursor.isNull(_cursorIndexOfSource)) {
            _tmpSource = null
          } else {
            _tmpSource = _cursor.getString(_cursorIndexOfSource)
          }
          _item_1 = MangaEntity(_tmpMangaId, _tmpName, _tmpImgUrl, _tmpUrlManga, _tmpIsNsfw,
              _tmpIsDownload, _tmpSource)
          // Replaces the null placeholder in place, which is how the caller receives the result.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
