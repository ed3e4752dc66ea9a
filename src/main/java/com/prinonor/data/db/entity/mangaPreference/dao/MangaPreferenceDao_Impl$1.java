/*
 * Builds the plain INSERT half of the manga preference upsert: createQuery gives the statement and
 * bind fills its nine placeholders from a MangaPreferenceEntity in column order.
 */
package com.prinonor.data.db.entity.mangaPreference.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity;

public final class MangaPreferenceDao_Impl$1 extends EntityInsertionAdapter<MangaPreferenceEntity> {
  public MangaPreferenceDao_Impl$1(RoomDatabase db) {
    super(db);
  }

  public String createQuery() {
    // No conflict clause, so a key clash raises a constraint error, which EntityUpsertionAdapter
    // answers by running the UPDATE from MangaPreferenceDao_Impl$2; an id of 0 is sent as NULL.
    return "INSERT INTO `manga_preference` (`id`,`manga_id`,`webtoon`,`reversed`,`custom_br`,`tap_swap`,`volume_swap`,`volume_swap_invert`,`br`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
  }

  public void bind(SupportSQLiteStatement stmt, MangaPreferenceEntity value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.mangaId);
    // Booleans are stored as 1 or 0.
    int _tmp = value.webtoon ? 1 : 0;
    stmt.bindLong(3, (long)_tmp);
    _tmp = value.reversed ? 1 : 0;
    stmt.bindLong(4, (long)_tmp);
    _tmp = value.customBR ? 1 : 0;
    stmt.bindLong(5, (long)_tmp);
    _tmp = value.tapSwap ? 1 : 0;
    stmt.bindLong(6, (long)_tmp);
    _tmp = value.volumeSwap ? 1 : 0;
    stmt.bindLong(7, (long)_tmp);
    _tmp = value.volumeSwapInvert ? 1 : 0;
    stmt.bindLong(8, (long)_tmp);
    // br is widened from float to double for binding.
    stmt.bindDouble(9, (double)value.br);
  }
}
