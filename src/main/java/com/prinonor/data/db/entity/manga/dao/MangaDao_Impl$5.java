/*
 * Runs a single write of one MangaEntity inside its own transaction. classId 0 inserts it through
 * the DAO's insertion adapter and returns the row id from executeInsert as a Long; any other
 * classId updates it through the update adapter and returns Unit. Both paths call
 * setTransactionSuccessful only after the write returns, so an exception leaves endTransaction to
 * roll the work back.
 */
package com.prinonor.data.db.entity.manga.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinonor.data.db.entity.manga.MangaEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MangaDao_Impl$5 implements Callable {
    // 0: insert the entity, otherwise: update it.
    public final int $r8$classId;
    public final MangaDao_Impl dao;
    public final MangaEntity mangaEntity;

    public MangaDao_Impl$5(MangaDao_Impl dao, MangaEntity mangaEntity, int classId) {
        this.$r8$classId = classId;
        this.dao = dao;
        this.mangaEntity = mangaEntity;
    }

    @Override
    public final Object call() {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    MangaDao_Impl$1 mangaInsertionAdapter = this.dao.__insertionAdapterOfMangaEntity;
                    // The acquired statement must go back to the adapter on both success and
                    // failure; the catch releases it before rethrowing.
                    SupportSQLiteStatement statement = mangaInsertionAdapter.acquire();
                    try {
                        mangaInsertionAdapter.bind(statement, this.mangaEntity);
                        long executeInsert = statement.executeInsert();
                        mangaInsertionAdapter.release(statement);
                        Long valueOf = Long.valueOf(executeInsert);
                        roomDatabase.setTransactionSuccessful();
                        return valueOf;
                    } catch (Throwable th) {
                        mangaInsertionAdapter.release(statement);
                        throw th;
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            default: {
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                try {
                    // The result of handle is discarded, so callers of this branch always get
                    // Unit.
                    this.dao.__updateAdapterOfMangaEntity.handle(this.mangaEntity);
                    roomDatabase.setTransactionSuccessful();
                    return unit;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
        }
    }
}
