/*
 * Implements the manga preference DAO over one RoomDatabase: the constructor pairs the INSERT and
 * UPDATE adapters into one EntityUpsertionAdapter. upsertMangaPreference writes through it in a
 * transaction, readMangaPreferenceByMangaId runs a single cancellable lookup with
 * MangaPreferenceDao_Impl$5, and readMangaPreferenceFlowByMangaId returns a Flow built on
 * MangaPreferenceDao_Impl$4.
 */
package com.prinonor.data.db.entity.mangaPreference.dao;

import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity;
import com.prinonor.viewModel.reader.ReaderViewModel$mangaPreference$1;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MangaPreferenceDao_Impl implements MangaPreferenceDao {
  public final RoomDatabase __db;

  public final EntityUpsertionAdapter<MangaPreferenceEntity> __upsertionAdapterOfMangaPreferenceEntity;

  public MangaPreferenceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert is tried first and the update is used when the insert hits a unique key conflict,
    // so an existing row is changed instead of duplicated.
    this.__upsertionAdapterOfMangaPreferenceEntity = new EntityUpsertionAdapter<MangaPreferenceEntity>(new MangaPreferenceDao_Impl$1(__db),
        new MangaPreferenceDao_Impl$2(__db));
  }

  @Override
  public Object upsertMangaPreference(final MangaPreferenceEntity mangaPreferenceEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The insert and any fallback update happen in one transaction; an exception skips
          // setTransactionSuccessful and rolls back.
          __upsertionAdapterOfMangaPreferenceEntity.upsert(mangaPreferenceEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object readMangaPreferenceByMangaId(final long mangaId,
      final ReaderViewModel$mangaPreference$1 $completion) {
    final String _sql = "SELECT * FROM manga_preference WHERE manga_id = ?";
    // One bind slot for the single ?; index 1 is the first slot, as SQLite counts from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mangaId);
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MangaPreferenceDao_Impl$5(this, _statement), $completion);
  }

  @Override
  public Flow readMangaPreferenceFlowByMangaId(final long mangaId) {
    final String _sql = "SELECT * FROM manga_preference WHERE manga_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mangaId);
    // The Flow re-reads the row whenever manga_preference changes, so it can emit null once no row
    // matches.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"manga_preference"}, new MangaPreferenceDao_Impl$4(this, _statement));
  }
}
