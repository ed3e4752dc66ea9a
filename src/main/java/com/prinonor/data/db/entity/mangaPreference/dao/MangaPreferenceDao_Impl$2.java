/*
 * Supplies the UPDATE half of the manga preference upsert, rewriting every column of the row whose
 * id matches the entity's id.
 */
package com.prinonor.data.db.entity.mangaPreference.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.mangaPreference.MangaPreferenceEntity;

public final class MangaPreferenceDao_Impl$2 extends EntityDeletionOrUpdateAdapter<MangaPreferenceEntity> {
  public MangaPreferenceDao_Impl$2(RoomDatabase db) {
    super(db);
  }

  public String createQuery() {
    return "UPDATE `manga_preference` SET `id` = ?,`manga_id` = ?,`webtoon` = ?,`reversed` = ?,`custom_br` = ?,`tap_swap` = ?,`volume_swap` = ?,`volume_swap_invert` = ?,`br` = ? WHERE `id` = ?";
  }

  public void bind(SupportSQLiteStatement stmt, MangaPreferenceEntity value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.mangaId);
    // Flags use the same 1/0 encoding as the insert, and br is widened from float to double.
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
    stmt.bindDouble(9, (double)value.br);
    // The tenth placeholder is the WHERE key, so id is written over itself; e.g. entity id 5 sets
    // id = 5 WHERE id = 5, and an id with no row updates nothing.
    stmt.bindLong(10, value.id);
  }
}
