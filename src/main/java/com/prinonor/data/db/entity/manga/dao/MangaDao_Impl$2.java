/*
 * Binds a MangaEntity into an UPDATE of the manga table keyed by manga_id, in one of two modes
 * picked by $r8$classId: update-or-ignore (0) or plain update (any other value). The bound values
 * are the same in both modes, and createQuery alone decides how conflicts are handled.
 * MangaDao_Impl uses mode 0 as its update adapter and mode 1 inside its upsertion adapter.
 */
package com.prinonor.data.db.entity.manga.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.manga.MangaEntity;

public final class MangaDao_Impl$2 extends EntityInsertionAdapter {
    // 0: update-or-ignore adapter, otherwise: plain update adapter.
    public final int $r8$classId;

    public MangaDao_Impl$2(RoomDatabase roomDatabase, int classId) {
        super(roomDatabase, 1);
        this.$r8$classId = classId;
    }

    /**
     * Binds eight placeholders: the seven SET values in column order, then the WHERE key at
     * position 8.
     */
    public final void bind(SupportSQLiteStatement statement, MangaEntity mangaEntity) {
        switch (this.$r8$classId) {
            case 0: {
                // manga_id is both set and matched with the same value, so the update rewrites the
                // other columns without moving the row to a new key; for mangaId 42, positions 1
                // and 8 both get 42.
                statement.bindLong(1, mangaEntity.mangaId);
                String name = mangaEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String imgUrl = mangaEntity.imgUrl;
                if (imgUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imgUrl);
                }
                String urlManga = mangaEntity.urlManga;
                if (urlManga == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, urlManga);
                }
                // true binds 1 and false binds 0, which matches how the readers decode these
                // flags.
                statement.bindLong(5, mangaEntity.isNSFW ? 1L : 0L);
                statement.bindLong(6, mangaEntity.isDownload ? 1L : 0L);
                String source = mangaEntity.source;
                if (source == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, source);
                }
                // If no row has this manga_id, the UPDATE changes nothing and raises no error.
                statement.bindLong(8, mangaEntity.mangaId);
                return;
            }
            default: {
                statement.bindLong(1, mangaEntity.mangaId);
                String name = mangaEntity.name;
                if (name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, name);
                }
                String imgUrl = mangaEntity.imgUrl;
                if (imgUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, imgUrl);
                }
                String urlManga = mangaEntity.urlManga;
                if (urlManga == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, urlManga);
                }
                statement.bindLong(5, mangaEntity.isNSFW ? 1L : 0L);
                statement.bindLong(6, mangaEntity.isDownload ? 1L : 0L);
                String source = mangaEntity.source;
                if (source == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, source);
                }
                statement.bindLong(8, mangaEntity.mangaId);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.$r8$classId) {
            case 0:
                // With OR IGNORE, an update that would break a constraint leaves the row unchanged
                // instead of failing.
                return "UPDATE OR IGNORE `manga` SET `manga_id` = ?,`name` = ?,`img_url` = ?,`url_manga` = ?,`is_nsfw` = ?,`is_download` = ?,`source` = ? WHERE `manga_id` = ?";
            default:
                // Here a constraint conflict makes the update statement fail.
                return "UPDATE `manga` SET `manga_id` = ?,`name` = ?,`img_url` = ?,`url_manga` = ?,`is_nsfw` = ?,`is_download` = ?,`source` = ? WHERE `manga_id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.$r8$classId) {
            case 0:
                bind(statement, (MangaEntity) entity);
                return;
            default:
                bind(statement, (MangaEntity) entity);
                return;
        }
    }
}
