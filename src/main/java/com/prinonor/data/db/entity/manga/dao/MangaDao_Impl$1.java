/*
 * Binds a MangaEntity into an INSERT on the manga table, in one of two modes picked by
 * $r8$classId: insert-or-ignore (0) or plain insert (any other value). Both modes bind the same
 * seven values in column order, and only the SQL text from createQuery differs. MangaDao_Impl uses
 * mode 0 for its insertion adapter and mode 1 inside its upsertion adapter.
 */
package com.prinonor.data.db.entity.manga.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.manga.MangaEntity;

public final class MangaDao_Impl$1 extends EntityInsertionAdapter {
    // 0: insert-or-ignore adapter, otherwise: plain insert adapter.
    public final int $r8$classId;

    public MangaDao_Impl$1(RoomDatabase roomDatabase, int classId) {
        super(roomDatabase, 0);
        this.$r8$classId = classId;
    }

    /**
     * Fills placeholders 1 to 7 in the order of createQuery's column list; a null string is bound
     * as SQL NULL rather than skipped, so every placeholder is set on each call.
     */
    public final void bind(SupportSQLiteStatement statement, MangaEntity mangaEntity) {
        switch (this.$r8$classId) {
            case 0: {
                // The SQL wraps this value in nullif(?, 0), so an entity with mangaId 0 is written
                // with a NULL manga_id instead of 0.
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
                // Booleans are stored as integers: true binds 1 and false binds 0, which the
                // readers turn back with getInt != 0.
                statement.bindLong(5, mangaEntity.isNSFW ? 1L : 0L);
                statement.bindLong(6, mangaEntity.isDownload ? 1L : 0L);
                String source = mangaEntity.source;
                if (source == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindString(7, source);
                    return;
                }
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
                    return;
                } else {
                    statement.bindString(7, source);
                    return;
                }
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.$r8$classId) {
            case 0:
                // OR IGNORE makes SQLite skip a row that would break a constraint instead of
                // failing the statement.
                return "INSERT OR IGNORE INTO `manga` (`manga_id`,`name`,`img_url`,`url_manga`,`is_nsfw`,`is_download`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            default:
                // Without OR IGNORE, a constraint conflict makes this insert fail with an
                // exception.
                return "INSERT INTO `manga` (`manga_id`,`name`,`img_url`,`url_manga`,`is_nsfw`,`is_download`,`source`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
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
