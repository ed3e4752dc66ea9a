/*
 * Wraps a pending upsert of a captured manga list as a one-argument function: invoke treats its
 * argument as the coroutine Continuation and hands the stored DAO, list and continuation to
 * UnsignedKt.customUpsertManga, returning whatever that call returns.
 */
package com.prinonor.data.db.entity.manga.dao;

import java.util.List;

import kotlin.UnsignedKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class MangaDao_Impl$$ExternalSyntheticLambda0 implements Function1 {
    public final MangaDao_Impl dao;
    public final List mangaList;

    public MangaDao_Impl$$ExternalSyntheticLambda0(MangaDao_Impl dao, List list) {
        this.dao = dao;
        this.mangaList = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        MangaDao_Impl dao = this.dao;
        dao.getClass();
        return UnsignedKt.customUpsertManga(dao, this.mangaList, continuation);
    }
}
