/*
 * Runs read queries on the manga table and turns cursor rows into MangaEntity objects or
 * MangaAndMangaInfo pairs, with $r8$classId choosing the shape. call dispatches as follows: 0 and
 * 2 return a list of entities, 1 and any unlisted value return the first entity or null, 3 returns
 * a list of pairs, and 4 returns the first pair or null. Pair queries run inside a transaction and
 * load the related manga_info rows in one batch through MangaDao_Impl's relationship fetch before
 * building results. Every variant except 2 releases the statement right after reading; variant 2
 * releases it only in finalize.
 */
package com.prinonor.data.db.entity.manga.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.core.view.ViewKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import coil.util._Bitmaps;

import com.prinonor.data.db.entity.manga.MangaEntity;
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity;
import com.prinonor.data.db.relations.MangaAndMangaInfo;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MangaDao_Impl$8 implements Callable {
    // Selects which query shape this callable runs.
    public final int $r8$classId;
    /**
     * Supplies the database handle and, for pair queries, the relationship fetch.
     */
    public final MangaDao_Impl dao;
    /**
     * Bound query used up by a single call; it is released after the read, except in variant 2.
     */
    public final RoomSQLiteQuery statement;

    /**
     * The classId decides every later branch; it is fixed at construction.
     */
    public MangaDao_Impl$8(MangaDao_Impl dao, RoomSQLiteQuery statement, int classId) {
        this.$r8$classId = classId;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Maps only the first row to a MangaEntity, and an empty result returns null. Both branches
     * are identical, so classId 1 and the default path behave the same way.
     */
    public final MangaEntity queryFirst() {
        MangaEntity mangaEntity = null;
        switch (this.$r8$classId) {
            case 1: {
                Cursor query = ViewKt.query(this.dao.__db, this.statement, false);
                try {
                    // Each column index is looked up by name once, so reading the row does not
                    // depend on the SELECT's column order.
                    int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                    int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "img_url");
                    int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query, "url_manga");
                    int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query, "is_nsfw");
                    int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query, "is_download");
                    int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(query, "source");
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        // A NULL text column stays null rather than becoming an empty string; a
                        // flag is true for any non-zero value, so a stored 2 reads as true.
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        boolean z = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow6) != 0;
                        mangaEntity = new MangaEntity(j, string, string2, string3, z, z2, query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    }
                } finally {
                    // Closing the cursor and releasing the statement run even if reading throws,
                    // so a failed read does not keep them held.
                    query.close();
                    this.statement.release();
                }
                return mangaEntity;
            }
            default: {
                // Same mapping and release order as case 1.
                Cursor query = ViewKt.query(this.dao.__db, this.statement, false);
                try {
                    int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                    int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "img_url");
                    int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query, "url_manga");
                    int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query, "is_nsfw");
                    int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query, "is_download");
                    int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(query, "source");
                    if (query.moveToFirst()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        boolean z = query.getInt(columnIndexOrThrow5) != 0;
                        boolean z2 = query.getInt(columnIndexOrThrow6) != 0;
                        mangaEntity = new MangaEntity(j, string, string2, string3, z, z2, query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                    }
                } finally {
                    query.close();
                    this.statement.release();
                }
                return mangaEntity;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.$r8$classId) {
            case 2:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Three list-producing paths: cases 0 and 2 map every row to a MangaEntity and differ only in
     * when the statement is released; classId 3, and any other value that reaches here, builds
     * MangaAndMangaInfo pairs inside a transaction.
     */
    public final ArrayList queryAll() {
        switch (this.$r8$classId) {
            case 0: {
                Cursor query = ViewKt.query(this.dao.__db, this.statement, false);
                ArrayList arrayList;
                try {
                    int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                    int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "img_url");
                    int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query, "url_manga");
                    int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query, "is_nsfw");
                    int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query, "is_download");
                    int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(query, "source");
                    // The list is presized to the row count; an empty cursor yields an empty list,
                    // never null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        long j = query.getLong(columnIndexOrThrow);
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        boolean z = query.getInt(columnIndexOrThrow5) != 0;
                        arrayList.add(new MangaEntity(j, string, string2, string3, z, query.getInt(columnIndexOrThrow6) != 0, query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7)));
                    }
                } finally {
                    query.close();
                    this.statement.release();
                }
                return arrayList;
            }
            case 2: {
                // Same row mapping as case 0; only its finally block differs.
                Cursor query2 = ViewKt.query(this.dao.__db, this.statement, false);
                ArrayList arrayList2;
                try {
                    int columnIndexOrThrow8 = _Bitmaps.getColumnIndexOrThrow(query2, "manga_id");
                    int columnIndexOrThrow9 = _Bitmaps.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow10 = _Bitmaps.getColumnIndexOrThrow(query2, "img_url");
                    int columnIndexOrThrow11 = _Bitmaps.getColumnIndexOrThrow(query2, "url_manga");
                    int columnIndexOrThrow12 = _Bitmaps.getColumnIndexOrThrow(query2, "is_nsfw");
                    int columnIndexOrThrow13 = _Bitmaps.getColumnIndexOrThrow(query2, "is_download");
                    int columnIndexOrThrow14 = _Bitmaps.getColumnIndexOrThrow(query2, "source");
                    arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        long j2 = query2.getLong(columnIndexOrThrow8);
                        String string4 = query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9);
                        String string5 = query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10);
                        String string6 = query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11);
                        boolean z2 = query2.getInt(columnIndexOrThrow12) != 0;
                        arrayList2.add(new MangaEntity(j2, string4, string5, string6, z2, query2.getInt(columnIndexOrThrow13) != 0, query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14)));
                    }
                } finally {
                    // The statement is released in finalize() for this variant.
                    query2.close();
                }
                return arrayList2;
            }
            default: {
                // The transaction spans both cursor passes and the manga_info fetch, so the manga
                // rows and their info rows are read within one transaction.
                RoomDatabase roomDatabase = this.dao.__db;
                roomDatabase.beginTransaction();
                ArrayList arrayList3;
                try {
                    Cursor query3 = ViewKt.query(roomDatabase, this.statement, true);
                    try {
                        int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query3, "manga_id");
                        int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query3, "name");
                        int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query3, "img_url");
                        int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query3, "url_manga");
                        int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query3, "is_nsfw");
                        int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query3, "is_download");
                        int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(query3, "source");
                        // First pass: collect every manga_id as a key with a null value; duplicate
                        // ids collapse to one key, so each id is fetched once.
                        LongSparseArray collectionMangaInfo = new LongSparseArray();
                        while (query3.moveToNext()) {
                            collectionMangaInfo.put(query3.getLong(columnIndexOrThrow), null);
                        }
                        // Rewinds to before the first row so the second moveToNext loop starts
                        // from the top; without this the second loop would read nothing.
                        query3.moveToPosition(-1);
                        // Fills the null values in place with matching MangaInfoEntity objects;
                        // ids with no manga_info row keep null.
                        this.dao.__fetchRelationshipmangaInfoAscomPrinonorDataDbEntityMangaInfoMangaInfoEntity(collectionMangaInfo);
                        arrayList3 = new ArrayList(query3.getCount());
                        while (query3.moveToNext()) {
                            long j = query3.getLong(columnIndexOrThrow);
                            String string = query3.isNull(columnIndexOrThrow2) ? null : query3.getString(columnIndexOrThrow2);
                            String string2 = query3.isNull(columnIndexOrThrow3) ? null : query3.getString(columnIndexOrThrow3);
                            String string3 = query3.isNull(columnIndexOrThrow4) ? null : query3.getString(columnIndexOrThrow4);
                            boolean z = query3.getInt(columnIndexOrThrow5) != 0;
                            boolean z2 = query3.getInt(columnIndexOrThrow6) != 0;
                            String string4 = query3.isNull(columnIndexOrThrow7) ? null : query3.getString(columnIndexOrThrow7);
                            MangaEntity mangaEntity = new MangaEntity(j, string, string2, string3, z, z2, string4);
                            // Example: rows with manga_id 7 and 9, and manga_info only for 7, give
                            // the map {7: info, 9: null} and the result [(manga 7, info), (manga
                            // 9, null)].
                            MangaInfoEntity mangaInfoEntity = (MangaInfoEntity) collectionMangaInfo.get(query3.getLong(columnIndexOrThrow));
                            arrayList3.add(new MangaAndMangaInfo(mangaEntity, mangaInfoEntity));
                        }
                        // Set only after every row is built; if anything above throws,
                        // endTransaction rolls back instead of committing.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        query3.close();
                        this.statement.release();
                    }
                } finally {
                    roomDatabase.endTransaction();
                }
                return arrayList3;
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.$r8$classId) {
            // Variants 0 and 2 both go through queryAll but take its separate case branches; 3
            // falls through to its transactional pair branch.
            case 0:
                return queryAll();
            case 1:
                return queryFirst();
            case 2:
                return queryAll();
            case 3:
                return queryAll();
            // Same two-pass load as the pair list in queryAll, but only the first row becomes a
            // result; keys from all rows are still collected and fetched.
            case 4: {
                RoomDatabase roomDatabase = this.dao.__db;
                // The transaction covers the manga read and the manga_info fetch, as in the list
                // variant.
                roomDatabase.beginTransaction();
                try {
                    Cursor query = ViewKt.query(roomDatabase, this.statement, true);
                    MangaAndMangaInfo result = null;
                    try {
                        int columnIndexOrThrow = _Bitmaps.getColumnIndexOrThrow(query, "manga_id");
                        int columnIndexOrThrow2 = _Bitmaps.getColumnIndexOrThrow(query, "name");
                        int columnIndexOrThrow3 = _Bitmaps.getColumnIndexOrThrow(query, "img_url");
                        int columnIndexOrThrow4 = _Bitmaps.getColumnIndexOrThrow(query, "url_manga");
                        int columnIndexOrThrow5 = _Bitmaps.getColumnIndexOrThrow(query, "is_nsfw");
                        int columnIndexOrThrow6 = _Bitmaps.getColumnIndexOrThrow(query, "is_download");
                        int columnIndexOrThrow7 = _Bitmaps.getColumnIndexOrThrow(query, "source");
                        LongSparseArray collectionMangaInfo = new LongSparseArray();
                        while (query.moveToNext()) {
                            collectionMangaInfo.put(query.getLong(columnIndexOrThrow), null);
                        }
                        query.moveToPosition(-1);
                        this.dao.__fetchRelationshipmangaInfoAscomPrinonorDataDbEntityMangaInfoMangaInfoEntity(collectionMangaInfo);
                        // An empty cursor leaves result null, and that null is returned after the
                        // transaction is marked successful.
                        if (query.moveToFirst()) {
                            long j = query.getLong(columnIndexOrThrow);
                            String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                            String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                            String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                            boolean z = query.getInt(columnIndexOrThrow5) != 0;
                            boolean z2 = query.getInt(columnIndexOrThrow6) != 0;
                            String string4 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                            MangaEntity mangaEntity = new MangaEntity(j, string, string2, string3, z, z2, string4);
                            // The lookup uses the manga_id read from this row, so rows that repeat
                            // one id would share the same info object.
                            MangaInfoEntity mangaInfoEntity = (MangaInfoEntity) collectionMangaInfo.get(query.getLong(columnIndexOrThrow));
                            result = new MangaAndMangaInfo(mangaEntity, mangaInfoEntity);
                        }
                        // Reached only if no exception was thrown, so a failure while fetching or
                        // mapping rolls back.
                        roomDatabase.setTransactionSuccessful();
                    } finally {
                        query.close();
                        this.statement.release();
                    }
                    return result;
                } finally {
                    roomDatabase.endTransaction();
                }
            }
            // Any classId not listed, including negative values, reads the first entity in the
            // same way as classId 1.
            default:
                return queryFirst();
        }
    }
}
