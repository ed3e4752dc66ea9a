/*
 * Holds the shared statement that clears every row of history_search; the DAO acquires it, runs it
 * and releases it for reuse.
 */
package com.prinonor.data.db.entity.historySearch.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class HistorySearchDao_Impl$2 extends SharedSQLiteStatement {
  public HistorySearchDao_Impl$2(RoomDatabase db) {
    super(db);
  }

  public String createQuery() {
    return "DELETE FROM history_search";
  }
}
