/*
 * Turns a relationship fetch into a one-argument function: invoke casts its argument to a
 * LongSparseArray, passes it to the fetch method of the stored target chosen by $r8$classId, and
 * returns Unit. MangaDao_Impl creates it with classId 0, so recursiveFetchLongSparseArray can call
 * back into MangaDao_Impl's own fetch.
 */
package com.prinonor.data.db.entity.manga.dao;

import androidx.collection.LongSparseArray;
import androidx.work.impl.constraints.trackers.Trackers;

import io.grpc.okhttp.OkHttpFrameLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MangaDao_Impl$$ExternalSyntheticLambda1 implements Function1 {
    // Selects which owner's relationship fetch is invoked.
    public final int $r8$classId;
    /**
     * Receiver of the fetch; its runtime type must match the classId, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object target;

    public MangaDao_Impl$$ExternalSyntheticLambda1(Object target, int classId) {
        this.$r8$classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                ((MangaDao_Impl) this.target).__fetchRelationshipmangaInfoAscomPrinonorDataDbEntityMangaInfoMangaInfoEntity((LongSparseArray) obj);
                return unit;
            case 1:
                ((Trackers) this.target).__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity((LongSparseArray) obj);
                return unit;
            default:
                ((OkHttpFrameLogger) this.target).__fetchRelationshipmangaAscomPrinonorDataDbEntityMangaMangaEntity((LongSparseArray) obj);
                return unit;
        }
    }
}
