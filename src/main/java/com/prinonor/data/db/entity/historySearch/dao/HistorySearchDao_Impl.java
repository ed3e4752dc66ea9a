/*
 * Implements the history DAO over one RoomDatabase: the constructor builds the insert adapter and
 * the clear-all statement once, both on the same database, and the methods reuse them. The insert
 * and the delete run as suspending calls inside a transaction, while readHistorySearchFlowList
 * returns a Flow whose rows are mapped by HistorySearchDao_Impl$5.
 */
package com.prinonor.data.db.entity.historySearch.dao;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.historySearch.HistorySearchEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class HistorySearchDao_Impl implements HistorySearchDao {
  public final RoomDatabase __db;

  public final HistorySearchDao_Impl$1 __insertionAdapterOfHistorySearchEntity;

  public final HistorySearchDao_Impl$2 __preparedStmtOfDeleteHistorySearch;

  public HistorySearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistorySearchEntity = new HistorySearchDao_Impl$1(__db);
    this.__preparedStmtOfDeleteHistorySearch = new HistorySearchDao_Impl$2(__db);
  }

  @Override
  public Object insertHistorySearch(final HistorySearchEntity historySearchEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHistorySearchEntity.insert(historySearchEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteHistorySearch(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in finally after
        // endTransaction, so it can be handed out again even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistorySearch.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteHistorySearch.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow readHistorySearchFlowList() {
    // Highest id first, so with increasing keys the most recent search comes first.
    final String _sql = "SELECT * FROM history_search ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs the query whenever history_search is reported changed; false means the read
    // is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"history_search"}, new HistorySearchDao_Impl$5(this, _statement));
  }
}
