/*
 * Holds the database handle and the write adapters for the manga table, and loads manga_info rows
 * for a set of manga ids. The constructor builds insert-or-ignore and update-or-ignore adapters
 * for single writes, and passes plain insert and update adapters to the upsertion holder. The
 * relationship fetch takes a LongSparseArray keyed by manga id, queries manga_info for all keys at
 * once, and writes each row it finds back into the array, which the pair queries in
 * MangaDao_Impl$8 then read.
 */
package com.prinonor.data.db.entity.manga.dao;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.core.view.ViewKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import coil.RealImageLoader$Companion;
import coil.util._Bitmaps;
import coil.util._Contexts;

import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity;
import com.prinonor.data.db.entity.mangaInfo.model.Author;

import io.grpc.okhttp.OkHttpFrameLogger;

import java.util.List;

import kotlin.UnsignedKt;

public final class MangaDao_Impl {
    /**
     * Converts stored author, genres and chapters text into Author and List values while
     * manga_info rows are mapped.
     */
    public final RealImageLoader$Companion __converter = new RealImageLoader$Companion();

    public final RoomDatabase __db;

    public final MangaDao_Impl$1 __insertionAdapterOfMangaEntity;

    public final MangaDao_Impl$2 __updateAdapterOfMangaEntity;

    public final OkHttpFrameLogger __upsertionAdapterOfMangaEntity;

    public MangaDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMangaEntity = new MangaDao_Impl$1(__db, 0);
        this.__updateAdapterOfMangaEntity = new MangaDao_Impl$2(__db, 0);
        // The upsertion holder receives the plain variants (classId 1), whose statements fail on a
        // constraint conflict instead of ignoring it.
        this.__upsertionAdapterOfMangaEntity = new OkHttpFrameLogger(
                new MangaDao_Impl$1(__db, 1), new MangaDao_Impl$2(__db, 1));
    }

    /**
     * Precondition: the caller has put every wanted manga_id in _map as a key. On return, keys
     * with a matching manga_info row hold a MangaInfoEntity and the rest keep their earlier
     * values.
     */
    public final void __fetchRelationshipmangaInfoAscomPrinonorDataDbEntityMangaInfoMangaInfoEntity(
            final LongSparseArray<MangaInfoEntity> _map) {
        // With no keys, no query is run at all.
        if (_map.isEmpty()) {
            return;
        }
        // Above 999 keys the work goes to recursiveFetchLongSparseArray, with a callback into this
        // method (Lambda1, classId 0).
        if (_map.size() > 999) {
            // Too many keys for one statement: fetch in batches.
            _Contexts.recursiveFetchLongSparseArray(_map, new MangaDao_Impl$$ExternalSyntheticLambda1(this, 0));
            return;
        }
        final StringBuilder _stringBuilder = _BOUNDARY$$ExternalSyntheticOutline0.m("SELECT `id`,`manga_id`,`description`,`author`,`status`,`genres`,`chapters`,`full_name` FROM `manga_info` WHERE `manga_id` IN (");
        // One placeholder per key: with keys 3, 5 and 8 the IN list gets three placeholders and
        // _argCount is 3.
        final int _inputSize = _map.size();
        UnsignedKt.appendPlaceholders(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound at positions 1 to n in keyAt order, which for LongSparseArray is
        // ascending key order.
        for (int i = 0; i < _map.size(); i++) {
            final long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = ViewKt.query(__db, _stmt, false);
        try {
            final int _itemKeyIndex = _Bitmaps.getColumnIndex(_cursor, "manga_id");
            // Without a manga_id column no row can be matched to a key, so the method returns and
            // leaves every value unchanged.
            if (_itemKeyIndex == -1) {
                return ;
            }
            // Fixed positions 0 to 7 follow the column order of the SELECT above; changing that
            // list means changing these.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfMangaId = 1;
            final int _cursorIndexOfDescription = 2;
            final int _cursorIndexOfAuthor = 3;
            final int _cursorIndexOfStatus = 4;
            final int _cursorIndexOfGenres = 5;
            final int _cursorIndexOfChapters = 6;
            final int _cursorIndexOfFullName = 7;
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                _tmpKey = _cursor.getLong(_itemKeyIndex);
                // Rows whose manga_id is not a key are skipped.
                if (_map.containsKey(_tmpKey)) {
                    final MangaInfoEntity _item_1;
                    final long _tmpId;
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                    final long _tmpMangaId;
                    _tmpMangaId = _cursor.getLong(_cursorIndexOfMangaId);
                    final String _tmpDescription;
                    if (_cursor.isNull(_cursorIndexOfDescription)) {
                        _tmpDescription = null;
                    } else {
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                    }
                    final Author _tmpAuthor;
                    final String _tmp;
                    if (_cursor.isNull(_cursorIndexOfAuthor)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getString(_cursorIndexOfAuthor);
                    }
                    // A NULL author column reaches the converter as null, and the converter
                    // decides what that becomes.
                    _tmpAuthor = __converter.toAuthor(_tmp);
                    final String _tmpStatus;
                    if (_cursor.isNull(_cursorIndexOfStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
                    }
                    final List _tmpGenres;
                    final String _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfGenres)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfGenres);
                    }
                    _tmpGenres = __converter.toList(_tmp_1);
                    final List _tmpChapters;
                    final String _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfChapters)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfChapters);
                    }
                    _tmpChapters = __converter.toChapterList(_tmp_2);
                    final String _tmpFull_name;
                    if (_cursor.isNull(_cursorIndexOfFullName)) {
                        _tmpFull_name = null;
                    } else {
                        _tmpFull_name = _cursor.getString(_cursorIndexOfFullName);
                    }
                    _item_1 = new MangaInfoEntity(_tmpId,_tmpMangaId,_tmpDescription,_tmpAuthor,_tmpStatus,_tmpGenres,_tmpChapters,_tmpFull_name);
                    // Replaces the placeholder value for this key; if several manga_info rows
                    // share one manga_id, the last row read wins.
                    _map.put(_tmpKey, _item_1);
                }
            }
        } finally {
            // The cursor is closed even if a converter throws.
            _cursor.close();
        }
    }
}
