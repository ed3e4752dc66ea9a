/*
 * Declares the contract every site repository fulfils, so callers can list, search, filter and
 * open titles, fetch page lists and get the domain and HTTP headers without knowing which site is
 * behind it.
 */
package com.prinonor.data.parser.repositories;

import com.prinonor.data.db.entity.manga.MangaEntity;
import com.prinonor.data.parser.model.FilterRemote;

import kotlin.coroutines.Continuation;

import okhttp3.Headers;

import org.json.JSONException;

public interface ParserRepository {
    /**
     * Each method taking a Continuation follows the Kotlin coroutine convention: it returns its
     * result as Object, or the suspension marker if it suspends, so it must be called from a
     * coroutine.
     */
    public abstract Object getAuthorManga(int i, String str, Continuation continuation) throws JSONException;

    public abstract Object getBookmarks(Continuation continuation) throws JSONException;

    /**
     * getDefaultDomain and getHeaders take no Continuation, so they are plain calls usable outside
     * a coroutine.
     */
    public abstract String getDefaultDomain();

    public abstract Object getFilter(Continuation continuation) throws JSONException;

    public abstract Headers getHeaders();

    public abstract Object getMangaInfo(MangaEntity mangaEntity, Continuation continuation) throws JSONException;

    /**
     * Only getPages declares a broad Exception, so its callers must handle more than
     * JSONException.
     */
    public abstract Object getPages(String str, Continuation continuation) throws Exception;

    public abstract Object getPopularManga(Continuation continuation) throws JSONException;

    public abstract Object refresh(String str, Continuation continuation);

    public abstract Object search(int i, String str, Continuation continuation) throws JSONException;

    public abstract Object searchByFilter(FilterRemote filterRemote, int i, Continuation continuation);

    public abstract Object getAllManga(int i, Continuation continuation);

    public abstract Object getNewManga(int i, Continuation continuation);
}
