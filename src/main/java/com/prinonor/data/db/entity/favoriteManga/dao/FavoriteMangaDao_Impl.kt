/*
 * Stores favorites as FavoriteMangaEntity rows in the `favorites` table and reads them back,
 * either alone or paired with their `manga` row as FavoriteAndManga. Each write uses an adapter or
 * shared statement that the constructor builds once against the injected RoomDatabase. Each write
 * runs in its own transaction through CoroutinesRoom.execute. Reads are either one-shot suspend
 * calls or Flows from createFlow, which re-run their query whenever one of the tables they watch
 * changes. The paired reads walk the favorites cursor twice: the first pass gathers manga ids into
 * a LongSparseArray, the relation helper fills that array from `manga`, and the second pass builds
 * the results.
 */
package com.prinonor.data.db.entity.favoriteManga.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.collection.LongSparseArray
import androidx.room.CoroutinesRoom
import androidx.room.CoroutinesRoom.Companion.createFlow
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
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

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.relations.FavoriteAndManga

import java.util.ArrayList
import java.util.concurrent.Callable

import kotlinx.coroutines.flow.Flow

/**
 * Holds one database and five statement objects, all assigned once in init and never replaced.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class FavoriteMangaDao_Impl(
  __db: RoomDatabase,
) : FavoriteMangaDao {
  /**
   * Every query, transaction and shared statement in this class runs against this database.
   */
  public val __db: RoomDatabase

  /**
   * Binds an entity to the INSERT OR IGNORE statement built in init; used only by
   * insertFavoriteManga.
   */
  public val __insertionAdapterOfFavoriteMangaEntity: EntityInsertionAdapter<FavoriteMangaEntity>

  /**
   * Binds an entity to the UPDATE statement built in init; used only by updateFavoriteManga.
   */
  public val __updateAdapterOfFavoriteMangaEntity: EntityDeletionOrUpdateAdapter<FavoriteMangaEntity>

  /**
   * Compiled once and handed out through acquire/release, so repeated deletes reuse one statement.
   */
  public val __preparedStmtOfDeleteAllFavoriteManga: SharedSQLiteStatement

  public val __preparedStmtOfDeleteFavoriteMangaById: SharedSQLiteStatement

  public val __preparedStmtOfDeleteFavoriteMangaByMangaId: SharedSQLiteStatement
  init {
    this.__db = __db
    // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the row id itself: an entity with
    // id 0 gets a new id, while id 7 is stored as 7. OR IGNORE makes a row that would break a
    // constraint get dropped silently instead of throwing.
    this.__insertionAdapterOfFavoriteMangaEntity = object : EntityInsertionAdapter<FavoriteMangaEntity>(__db) {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `favorites` (`id`,`manga_id`,`collection`,`new_chapters_count`) VALUES (nullif(?, 0),?,?,?)"

      // Bind positions follow the column list of the INSERT: 1 id, 2 manga_id, 3 collection, 4
      // new_chapters_count. Only collection is nullable, so only it needs the bindNull branch. The
      // Int count is widened because statements bind integers as Long.
      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteMangaEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        if (entity.collection == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.collection)
        }
        statement.bindLong(4, entity.newChaptersCount.toLong())
      }
    }
    // The row is found by id and every column, id included, is rewritten from the entity. Under OR
    // IGNORE, an update that would break a constraint leaves the row unchanged without an error.
    this.__updateAdapterOfFavoriteMangaEntity = object : EntityDeletionOrUpdateAdapter<FavoriteMangaEntity>(__db) {
      protected override fun createQuery(): String =
          "UPDATE OR IGNORE `favorites` SET `id` = ?,`manga_id` = ?,`collection` = ?,`new_chapters_count` = ? WHERE `id` = ?"

      protected override fun bind(statement: SupportSQLiteStatement, entity: FavoriteMangaEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.mangaId)
        if (entity.collection == null) {
          statement.bindNull(3)
        } else {
          statement.bindString(3, entity.collection)
        }
        statement.bindLong(4, entity.newChaptersCount.toLong())
        // Parameter 5 repeats the id for the WHERE clause. An entity whose id matches no row
        // updates nothing.
        statement.bindLong(5, entity.id)
      }
    }
    this.__preparedStmtOfDeleteAllFavoriteManga = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM favorites"
    }
    this.__preparedStmtOfDeleteFavoriteMangaById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM favorites WHERE id = ?"
    }
    this.__preparedStmtOfDeleteFavoriteMangaByMangaId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM favorites WHERE manga_id = ?"
    }
  }

  /**
   * The whole vararg batch is inserted in one transaction. If any insert throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the batch back. Rows skipped by
   * OR IGNORE are not failures. An empty vararg commits an empty transaction.
   */
  public override suspend fun insertFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __insertionAdapterOfFavoriteMangaEntity.insert(favoriteMangaEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * handleMultiple runs the UPDATE once per entity inside the single transaction, so a throw part
   * way through undoes the earlier updates too.
   */
  public override suspend fun updateFavoriteManga(vararg favoriteMangaEntity: FavoriteMangaEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        __updateAdapterOfFavoriteMangaEntity.handleMultiple(favoriteMangaEntity)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  public override suspend fun deleteAllFavoriteManga(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // The statement is released in the outer finally, so it goes back to the shared pool whether
      // the delete commits or throws.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllFavoriteManga.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteAllFavoriteManga.release(_stmt)
      }
    }
  })

  public override suspend fun deleteFavoriteMangaById(id: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFavoriteMangaById.acquire()
      var _argIndex: Int = 1
      // Placeholders are one-based, so the only parameter is index 1. The value is bound before
      // the transaction opens. An id that matches no row deletes nothing and raises no error.
      _stmt.bindLong(_argIndex, id)
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteFavoriteMangaById.release(_stmt)
      }
    }
  })

  public override suspend fun deleteFavoriteMangaByMangaId(mangaId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteFavoriteMangaByMangaId.acquire()
      var _argIndex: Int = 1
      // Every favorite pointing at mangaId is removed, which can be more than one row if the table
      // holds duplicates of manga_id.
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
        __preparedStmtOfDeleteFavoriteMangaByMangaId.release(_stmt)
      }
    }
  })

  public override fun readFavoriteMangaListFlow(): Flow<List<FavoriteMangaEntity>> {
    val _sql: String = "SELECT * FROM favorites"
    // One query object is shared by every re-run of the flow, so it is released only in finalize
    // and not after each call.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // The query re-runs whenever `favorites` is invalidated. false means it runs without opening a
    // transaction.
    return createFlow(__db, false, arrayOf("favorites"), object : Callable<List<FavoriteMangaEntity>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<FavoriteMangaEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
          val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          val _result: MutableList<FavoriteMangaEntity> = ArrayList<FavoriteMangaEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteMangaEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpCollection: String?
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
            }
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _item = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Rows are ordered by new_chapters_count descending, then id descending. For example, ids 1, 2,
   * 5 with counts 3, 0, 3 come out as 5, 1, 2. The flow watches both `manga` and `favorites`, so a
   * change to either table re-runs it.
   */
  public override fun readFavoriteWithMangaListFlow(): Flow<List<FavoriteAndManga>> {
    val _sql: String = "SELECT * FROM favorites ORDER BY new_chapters_count DESC, id DESC"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return createFlow(__db, true, arrayOf("manga","favorites"), object : Callable<List<FavoriteAndManga>> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): List<FavoriteAndManga> {
        // The favorites scan and the manga fetch run in one transaction, so both read the same
        // state of the database.
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
            val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
            val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
            // Keys are first stored with null values, and duplicate manga ids collapse into one
            // key: favorites pointing at manga 4, 9, 4 give keys {4, 9}, so each manga is fetched
            // once.
            val _collectionmanga: LongSparseArray<MangaEntity?> = LongSparseArray<MangaEntity?>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfMangaId)
              _collectionmanga.put(_tmpKey, null)
            }
            // This rewinds the cursor before the second pass. Without it the next moveToNext would
            // return false at once and the result would be empty.
            _cursor.moveToPosition(-1)
            // This must run between the two passes, because it replaces the null placeholders with
            // MangaEntity values. Ids with no manga row stay null.
            __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(_collectionmanga)
            val _result: MutableList<FavoriteAndManga> = ArrayList<FavoriteAndManga>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: FavoriteAndManga
              val _tmpFavorite: FavoriteMangaEntity
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpMangaId: Long
              _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
              val _tmpCollection: String?
              if (_cursor.isNull(_cursorIndexOfCollection)) {
                _tmpCollection = null
              } else {
                _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
              }
              val _tmpNewChaptersCount: Int
              _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
              _tmpFavorite = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
              val _tmpMangaCollectionEntity: MangaEntity?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMangaId)
              // get returns the filled MangaEntity, or null when no manga row had that id, so a
              // FavoriteAndManga can carry a null manga.
              _tmpMangaCollectionEntity = _collectionmanga.get(_tmpKey_1)
              _item = FavoriteAndManga(_tmpFavorite,_tmpMangaCollectionEntity)
              _result.add(_item)
            }
            // The transaction is marked successful only after every row is built, so a throw while
            // mapping ends it unmarked.
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun readFavoriteWithMangaListByQuery(query: String?): List<FavoriteAndManga> {
    // The argument is wrapped as '%' || ? || '%' so it matches anywhere in name: "one" matches
    // both "One Piece" and "Someone". A NULL argument makes the whole pattern NULL, so no row
    // matches. The join condition makes favorites.manga_id equal manga.manga_id, so whichever
    // manga_id column the index lookup picks gives the same value.
    val _sql: String = "SELECT * FROM favorites, manga WHERE favorites.manga_id = manga.manga_id AND name LIKE '%' || ? || '%'"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    if (query == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, query)
    }
    // The signal is handed to execute so that cancelling the calling coroutine can interrupt the
    // running query.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, object : Callable<List<FavoriteAndManga>> {
      public override fun call(): List<FavoriteAndManga> {
        __db.beginTransaction()
        try {
          val _cursor: Cursor = query(__db, _statement, true, null)
          try {
            val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
            val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
            val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
            val _collectionmanga: LongSparseArray<MangaEntity?> = LongSparseArray<MangaEntity?>()
            while (_cursor.moveToNext()) {
              val _tmpKey: Long
              _tmpKey = _cursor.getLong(_cursorIndexOfMangaId)
              _collectionmanga.put(_tmpKey, null)
            }
            _cursor.moveToPosition(-1)
            // The manga half of each result comes from this helper's map, not from the joined
            // manga columns in the cursor.
            __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(_collectionmanga)
            val _result: MutableList<FavoriteAndManga> = ArrayList<FavoriteAndManga>(_cursor.getCount())
            while (_cursor.moveToNext()) {
              val _item: FavoriteAndManga
              val _tmpFavorite: FavoriteMangaEntity
              val _tmpId: Long
              _tmpId = _cursor.getLong(_cursorIndexOfId)
              val _tmpMangaId: Long
              _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
              val _tmpCollection: String?
              if (_cursor.isNull(_cursorIndexOfCollection)) {
                _tmpCollection = null
              } else {
                _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
              }
              val _tmpNewChaptersCount: Int
              _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
              _tmpFavorite = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
              val _tmpMangaCollectionEntity: MangaEntity?
              val _tmpKey_1: Long
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfMangaId)
              _tmpMangaCollectionEntity = _collectionmanga.get(_tmpKey_1)
              _item = FavoriteAndManga(_tmpFavorite,_tmpMangaCollectionEntity)
              _result.add(_item)
            }
            __db.setTransactionSuccessful()
            return _result
          } finally {
            _cursor.close()
            // This query runs only once, so its statement is released here, right after the cursor
            // closes.
            _statement.release()
          }
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun readFavoriteMangaList(): List<FavoriteMangaEntity> {
    val _sql: String = "SELECT * FROM favorites"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // There is no ORDER BY, so the rows come back in whatever order SQLite returns them.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<FavoriteMangaEntity>> {
      public override fun call(): List<FavoriteMangaEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
          val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
          val _result: MutableList<FavoriteMangaEntity> = ArrayList<FavoriteMangaEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: FavoriteMangaEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpCollection: String?
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
            }
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _item = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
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

  public override suspend fun readFavoriteMangaByMangaId(mangaId: Long): FavoriteMangaEntity? {
    val _sql: String = "SELECT * FROM favorites WHERE manga_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<FavoriteMangaEntity?> {
      public override fun call(): FavoriteMangaEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
          val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
          val _result: FavoriteMangaEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpCollection: String?
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
            }
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _result = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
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

  public override fun readFavoriteMangaByMangaIdFlow(mangaId: Long): Flow<FavoriteMangaEntity?> {
    val _sql: String = "SELECT * FROM favorites WHERE manga_id = ?"
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, mangaId)
    // The query re-runs on any change to `favorites`, including rows for other manga, so the flow
    // can emit the same value more than once. It emits null while no favorite exists for mangaId.
    return createFlow(__db, false, arrayOf("favorites"), object : Callable<FavoriteMangaEntity?> {
      protected fun finalize() {
        _statement.release()
      }

      public override fun call(): FavoriteMangaEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfMangaId: Int = getColumnIndexOrThrow(_cursor, "manga_id")
          val _cursorIndexOfCollection: Int = getColumnIndexOrThrow(_cursor, "collection")
          val _cursorIndexOfNewChaptersCount: Int = getColumnIndexOrThrow(_cursor, "new_chapters_count")
          val _result: FavoriteMangaEntity?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpMangaId: Long
            _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId)
            val _tmpCollection: String?
            if (_cursor.isNull(_cursorIndexOfCollection)) {
              _tmpCollection = null
            } else {
              _tmpCollection = _cursor.getString(_cursorIndexOfCollection)
            }
            val _tmpNewChaptersCount: Int
            _tmpNewChaptersCount = _cursor.getInt(_cursorIndexOfNewChaptersCount)
            _result = FavoriteMangaEntity(_tmpId,_tmpMangaId,_tmpCollection,_tmpNewChaptersCount)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
    })
  }

  /**
   * Fills each key of _map with the MangaEntity whose manga_id matches. Keys with no manga row
   * keep their null. The callers run it inside their own transaction, between their two cursor
   * passes.
   */
  public fun __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(_map: LongSparseArray<MangaEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Fetch in chunks so the IN (...) list stays within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // recursiveFetchLongSparseArray splits the map into smaller maps, calls this method on each,
      // and merges the filled values back into _map. Each chunk is then small enough to take the
      // query path below.
      recursiveFetchLongSparseArray<MangaEntity?>(_map, false) { map ->
        __fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(map)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `manga_id`,`name`,`img_url`,`url_manga`,`is_nsfw`,`is_download`,`source` FROM `manga` WHERE `manga_id` IN (")
    val _inputSize: Int = _map.size()
    // appendPlaceholders writes one "?" per key, separated by commas: 3 keys give "?,?,?",
    // completing the IN list.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = acquire(_sql, _argCount)
    var _argIndex: Int = 1
    // The loop walks the keys in index order while the bind index runs from 1 alongside. Key i
    // therefore fills placeholder i + 1.
    for (i in 0..(_map.size() - 1)) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(__db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "manga_id")
      // If the cursor has no manga_id column, the method returns with every entry still null.
      if (_itemKeyIndex == -1) {
        return
      }
      // These are fixed positions that match the explicit column list in the SELECT above. They
      // stay valid only while that list keeps its order.
      val _cursorIndexOfMangaId: Int = 0
      val _cursorIndexOfName: Int = 1
      val _cursorIndexOfImgUrl: Int = 2
      val _cursorIndexOfUrlManga: Int = 3
      val _cursorIndexOfIsNSFW: Int = 4
      val _cursorIndexOfIsDownload: Int = 5
      val _cursorIndexOfSource: Int = 6
      while (_cursor.moveToNext()) {
        val _tmpKey: Long
        _tmpKey = _cursor.getLong(_itemKeyIndex)
        // Only requested keys are filled. The IN filter already limits the returned rows to those
        // keys.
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
          val _tmpIsNSFW: Boolean
          val _tmp: Int
          _tmp = _cursor.getInt(_cursorIndexOfIsNSFW)
          // Booleans are stored as integers: 0 reads as false, and any other value reads as true.
          _tmpIsNSFW = _tmp != 0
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
          _item_1 = MangaEntity(_tmpMangaId,_tmpName,_tmpImgUrl,_tmpUrlManga,_tmpIsNSFW,_tmpIsDownload,_tmpSource)
          // put overwrites the null placeholder, and the callers then read the entity back by the
          // same manga id.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }
}
