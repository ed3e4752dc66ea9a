/*
 * Runs the history_search query for a Flow and turns each cursor row into a HistorySearchEntity,
 * keeping the query's order. The same statement is reused on each run of call and released only in
 * finalize, when this object is collected.
 */
package com.prinonor.data.db.entity.historySearch.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prinonor.data.db.entity.historySearch.HistorySearchEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistorySearchDao_Impl$5 implements Callable<List<HistorySearchEntity>> {
  public final HistorySearchDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public HistorySearchDao_Impl$5(HistorySearchDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public List<HistorySearchEntity> call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      // Column indexes are looked up once, by name, and throw if a column is missing from the
      // result.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfHistory = CursorUtil.getColumnIndexOrThrow(_cursor, "history");
      // Presized to the row count; an empty table gives an empty list, never null.
      List<HistorySearchEntity> _result = new ArrayList(_cursor.getCount());

      while (_cursor.moveToNext()) {
        long _tmpId = _cursor.getLong(_cursorIndexOfId);
        String _tmpHistory;
        if (_cursor.isNull(_cursorIndexOfHistory)) {
          _tmpHistory = null;
        } else {
          _tmpHistory = _cursor.getString(_cursorIndexOfHistory);
        }

        HistorySearchEntity _item = new HistorySearchEntity(_tmpId, _tmpHistory);
        _result.add(_item);
      }

      List<HistorySearchEntity> list = _result;
      return list;
    } finally {
      // The cursor is closed even when reading a row throws.
      _cursor.close();
    }
  }

  public final void finalize() {
    this.statement.release();
  }
}
