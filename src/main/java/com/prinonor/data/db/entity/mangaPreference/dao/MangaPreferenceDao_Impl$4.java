/*
 * Reads at most one manga_preference row for a Flow and maps it to a MangaPreferenceEntity, or to
 * null when there is none. The statement, already bound by MangaPreferenceDao_Impl, is reused on
 * each run of call and released only in finalize; releasing it inside call would break later runs.
 */
package com.prinonor.data.db.entity.mangaPreference.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity;

import java.util.concurrent.Callable;

public final class MangaPreferenceDao_Impl$4 implements Callable<MangaPreferenceEntity> {
  public final MangaPreferenceDao_Impl dao;
  public final RoomSQLiteQuery statement;

  public MangaPreferenceDao_Impl$4(MangaPreferenceDao_Impl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }

  public MangaPreferenceEntity call() throws Exception {
    Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, false);
    try {
      // Indexes are found by column name, so the column order of SELECT * does not matter; a
      // missing column throws.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfMangaId = CursorUtil.getColumnIndexOrThrow(_cursor, "manga_id");
      int _cursorIndexOfWebtoon = CursorUtil.getColumnIndexOrThrow(_cursor, "webtoon");
      int _cursorIndexOfReversed = CursorUtil.getColumnIndexOrThrow(_cursor, "reversed");
      int _cursorIndexOfCustomBR = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_br");
      int _cursorIndexOfTapSwap = CursorUtil.getColumnIndexOrThrow(_cursor, "tap_swap");
      int _cursorIndexOfVolumeSwap = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_swap");
      int _cursorIndexOfVolumeSwapInvert = CursorUtil.getColumnIndexOrThrow(_cursor, "volume_swap_invert");
      int _cursorIndexOfBr = CursorUtil.getColumnIndexOrThrow(_cursor, "br");
      MangaPreferenceEntity _result;
      // Only the first row is read; if several rows share the manga_id the rest are ignored, and
      // an empty result gives null.
      if (_cursor.moveToFirst()) {
        long _tmpId = _cursor.getLong(_cursorIndexOfId);
        long _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId);
        // Any nonzero stored value counts as true, e.g. 1 or 2 read as true and 0 as false.
        boolean _tmpWebtoon = _cursor.getInt(_cursorIndexOfWebtoon) != 0;
        boolean _tmpReversed = _cursor.getInt(_cursorIndexOfReversed) != 0;
        boolean _tmpCustomBR = _cursor.getInt(_cursorIndexOfCustomBR) != 0;
        boolean _tmpTapSwap = _cursor.getInt(_cursorIndexOfTapSwap) != 0;
        boolean _tmpVolumeSwap = _cursor.getInt(_cursorIndexOfVolumeSwap) != 0;
        boolean _tmpVolumeSwapInvert = _cursor.getInt(_cursorIndexOfVolumeSwapInvert) != 0;
        // br is read back as a float, narrowing the double that the adapters bind.
        float _tmpBr = _cursor.getFloat(_cursorIndexOfBr);
        _result = new MangaPreferenceEntity(_tmpId, _tmpMangaId, _tmpWebtoon, _tmpReversed, _tmpCustomBR, _tmpTapSwap, _tmpVolumeSwap, _tmpVolumeSwapInvert, _tmpBr);
      } else {
        _result = null;
      }

      MangaPreferenceEntity entity = _result;
      return entity;
    } finally {
      // The cursor closes even when mapping fails, but the statement stays held for the next run.
      _cursor.close();
    }
  }

  public final void finalize() {
    this.statement.release();
  }
}
