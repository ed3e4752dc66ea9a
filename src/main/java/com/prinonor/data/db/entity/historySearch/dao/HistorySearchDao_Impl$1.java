/*
 * Writes one HistorySearchEntity as a row of history_search: Room's insertion adapter takes the
 * SQL from createQuery and fills its two placeholders through bind.
 */
package com.prinonor.data.db.entity.historySearch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.historySearch.HistorySearchEntity;

public final class HistorySearchDao_Impl$1 extends EntityInsertionAdapter<HistorySearchEntity> {
  public HistorySearchDao_Impl$1(RoomDatabase db) {
    super(db);
  }

  public String createQuery() {
    // An id of 0 is sent as NULL, e.g. id 0 binds NULL and id 7 binds 7; a row that clashes on a
    // key is replaced rather than failing.
    return "INSERT OR REPLACE INTO `history_search` (`id`,`history`) VALUES (nullif(?, 0),?)";
  }

  public void bind(SupportSQLiteStatement stmt, HistorySearchEntity value) {
    stmt.bindLong(1, value.id);
    String history = value.history;
    // A null history is stored as SQL NULL.
    if (history == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, history);
    }
  }
}
