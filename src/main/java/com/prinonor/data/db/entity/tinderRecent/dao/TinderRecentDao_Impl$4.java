/*
 * Runs a prepared Room query over rows with id, manga_id and state columns, and switching_field
 * picks the mode. Mode 0 reads at most the first row into one TinderRecentEntity, or null. Every
 * other mode reads all rows inside a transaction and pairs each row with its manga: it gathers the
 * row's manga ids into a LongSparseArray, hands that to the DAO's relationship fetch, rewinds the
 * cursor, then builds the TinderRecentAndManga items. Mode 1 leaves the statement open after the
 * query and releases it in finalize, while the other modes release it right after their cursor
 * closes.
 */
package com.prinonor.data.db.entity.tinderRecent.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.core.view.ViewKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import coil.util._Bitmaps;

import com.prinonor.data.db.entity.manga.MangaEntity;
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity;
import com.prinonor.data.db.relations.TinderRecentAndManga;

import io.grpc.okhttp.OkHttpFrameLogger;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TinderRecentDao_Impl$4 implements Callable {
    /**
     * 0 selects the single-row read, 1 the list read that keeps _statement alive across calls, and
     * any other value the list read that releases _statement after one run.
     */
    public final int switching_field;
    // The DAO; its "logger" field holds the RoomDatabase
    public final OkHttpFrameLogger dao;
    public final RoomSQLiteQuery _statement;

    public TinderRecentDao_Impl$4(OkHttpFrameLogger dao, RoomSQLiteQuery statement, int switchingField) {
        this.switching_field = switchingField;
        this.dao = dao;
        _statement = statement;
    }

    /**
     * Both branches map rows in the same way. They differ only in that the default branch also
     * releases _statement in its inner finally, while in mode 1 the statement is left for
     * finalize.
     */
    public final ArrayList callForList() {
        switch (switching_field) {
            case 1:
                OkHttpFrameLogger dao_impl = this.dao;
                ((RoomDatabase) dao_impl.logger).beginTransaction();
                try {
                    Cursor query = ViewKt.query((RoomDatabase) dao_impl.logger, this._statement, true);
                    try {
                        int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "id");
                        int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                        int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "state");
                        // Keys are manga ids with null placeholder values; repeated ids collapse
                        // into one key, e.g. rows with manga ids 7, 7 and 9 give two keys.
                        LongSparseArray longSparseArray = new LongSparseArray();
                        while (query.moveToNext()) {
                            long j = query.getLong(columnIndexOrThrow2);
                            longSparseArray.put(j, null);
                        }
                        // Rewinds to before the first row, because the key-gathering loop left the
                        // cursor past the end and the mapping loop below would otherwise see no
                        // rows.
                        query.moveToPosition(-1);
                        // The DAO receives the whole id map at once; any id still mapped to null
                        // afterwards yields a pair whose manga is null.
                        dao_impl.__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(longSparseArray);
                        // Sized to the row count, since the loop adds exactly one item per row.
                        ArrayList arrayList = new ArrayList(query.getCount());
                        while (query.moveToNext()) {
                            long j2 = query.getLong(columnIndexOrThrow);
                            long j3 = query.getLong(columnIndexOrThrow2);
                            int i = query.getInt(columnIndexOrThrow3);
                            boolean z = true;
                            // state is stored as an integer: 0 becomes false, and any other value,
                            // e.g. 1 or 2, becomes true.
                            if (i == 0) {
                                z = false;
                            }
                            // The manga is looked up by reading manga_id again from the current
                            // row, which equals j3.
                            arrayList.add(new TinderRecentAndManga(new TinderRecentEntity(j2, j3, z), (MangaEntity) longSparseArray.get(query.getLong(columnIndexOrThrow2))));
                        }
                        ((RoomDatabase) dao_impl.logger).setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        // This inner finally closes the cursor before the outer finally ends the
                        // transaction, on both success and failure.
                        query.close();
                    }
                } finally {
                    ((RoomDatabase) dao_impl.logger).endTransaction();
                }
            // Same steps as case 1; the only change is the release of _statement below.
            default:
                OkHttpFrameLogger dao_impl2 = this.dao;
                ((RoomDatabase) dao_impl2.logger).beginTransaction();
                try {
                    Cursor query2 = ViewKt.query((RoomDatabase) dao_impl2.logger, this._statement, true);
                    try {
                        int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query2, "id");
                        int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query2, "manga_id");
                        int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query2, "state");
                        LongSparseArray longSparseArray2 = new LongSparseArray();
                        while (query2.moveToNext()) {
                            long j4 = query2.getLong(columnIndexOrThrow5);
                            longSparseArray2.put(j4, null);
                        }
                        query2.moveToPosition(-1);
                        dao_impl2.__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity(longSparseArray2);
                        ArrayList arrayList2 = new ArrayList(query2.getCount());
                        while (query2.moveToNext()) {
                            long j5 = query2.getLong(columnIndexOrThrow4);
                            long j6 = query2.getLong(columnIndexOrThrow5);
                            int i2 = query2.getInt(columnIndexOrThrow6);
                            boolean z2 = true;
                            if (i2 == 0) {
                                z2 = false;
                            }
                            arrayList2.add(new TinderRecentAndManga(new TinderRecentEntity(j5, j6, z2), (MangaEntity) longSparseArray2.get(query2.getLong(columnIndexOrThrow5))));
                        }
                        ((RoomDatabase) dao_impl2.logger).setTransactionSuccessful();
                        return arrayList2;
                    } finally {
                        query2.close();
                        // Runs after the cursor is closed, whether the mapping returned or threw.
                        this._statement.release();
                    }
                } finally {
                    ((RoomDatabase) dao_impl2.logger).endTransaction();
                }
        }
    }

    /**
     * In mode 1, callForList never releases _statement, so it is released here when the object is
     * collected. The other modes have already released it and defer to Object.finalize.
     */
    @Override
    public final void finalize() throws Throwable {
        switch (this.switching_field) {
            case 1:
                this._statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.switching_field) {
            case 0:
                RoomDatabase database = (RoomDatabase) this.dao.logger;
                // Unlike the list path, this read runs without a transaction and without a
                // relationship fetch.
                Cursor query = ViewKt.query(database, this._statement, false);
                try {
                    int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                    int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "state");
                    TinderRecentEntity entity = null;
                    // Only the first row is used: an empty result returns null, and any later rows
                    // are ignored.
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        long j2 = query.getLong(columnIndexOrThrow2);
                        boolean z = true;
                        if (query.getInt(columnIndexOrThrow3) == 0) {
                            z = false;
                        }
                        entity = new TinderRecentEntity(j, j2, z);
                    }
                    return entity;
                } finally {
                    query.close();
                    // Released even if reading a column throws, so in mode 0 this object serves
                    // one call.
                    this._statement.release();
                }
            // Modes 1 and default both delegate; callForList itself tells them apart by whether it
            // releases the statement.
            case 1:
                return callForList();
            default:
                return callForList();
        }
    }
}
