/*
 * Serves one fixed site source through the shared repository contract, with a domain that a stored
 * per-source preference can override and a constant header set for requests. getDefaultDomain
 * reads the stored domain under the source's name and falls back to the source's built-in url.
 * getAllManga, getNewManga and getPopularManga answer at once with Kotlin's shared empty list and
 * make no network request.
 */
package com.prinonor.data.parser.repositories.ru;

import com.prinonor.data.db.entity.currentSource.model.Source;
import com.prinonor.data.db.entity.manga.MangaEntity;
import com.prinonor.data.network.HttpHelper;
import com.prinonor.data.parser.model.FilterRemote;
import com.prinonor.data.parser.repositories.ParserRepository;
import com.prinonor.data.parser.sites.RuSources;
import com.prinonor.data.preference.PreferenceHelper;

import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

import okhttp3.FormBody;
import okhttp3.Headers;

public final class ComXRepository implements ParserRepository {
    /**
     * Used only by getDefaultDomain to read the stored domain override.
     */
    public final PreferenceHelper preferenceHelper;
    /**
     * Fixed at construction: its name is the preference key for the domain override and its url is
     * the fallback domain.
     */
    public final Source source = RuSources.COMXLIFE;
    /**
     * Built once per instance and returned by every getHeaders call. The values describe a desktop
     * browser's page navigation with a same-host referer; each pair becomes one header.
     */
    public final Headers headers = Headers.of(MapsKt.mapOf(new Pair("authority", "com-x.life"), new Pair("accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7"), new Pair("accept-language", "ru-RU,ru;q=0.9,en-US;q=0.8,en;q=0.7"), new Pair("cache-control", "no-cache"), new Pair("cookie", "PHPSESSID=YOUR_PHPSESSID; cf_clearance=YOUR_CF_CLEARANCE"), new Pair("pragma", "no-cache"), new Pair("referer", "https://com-x.life/m"), new Pair("sec-ch-ua", "\"Chromium\";v=\"118\", \"Opera GX\";v=\"104\", \"Not=A?Brand\";v=\"99\""), new Pair("sec-ch-ua-mobile", "?0"), new Pair("sec-ch-ua-platform", "\"Windows\""), new Pair("sec-fetch-dest", "document"), new Pair("sec-fetch-mode", "navigate"), new Pair("sec-fetch-site", "same-origin"), new Pair("sec-fetch-user", "?1"), new Pair("upgrade-insecure-requests", "1"), new Pair("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36 OPR/104.0.0.0 (Edition Yx GX)")));

    public ComXRepository(HttpHelper httpHelper, PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
        FormBody.Builder builder = new FormBody.Builder();
        builder.addEncoded("dlenewssortby", "rating");
        builder.build();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getAuthorManga(int i, String str, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getBookmarks(Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final String getDefaultDomain() {
        String str = this.source.name;
        // A null result means no override is stored under this source's name; any non-null value
        // is returned as is, with no validation.
        String sourceDomain = this.preferenceHelper.getSourceDomain(str);
        if (sourceDomain == null) {
            // Example: with nothing stored for this source the built-in url is returned, and after
            // a user saves another mirror host under the same name, that host is returned instead.
            return this.source.url;
        }
        return sourceDomain;
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getFilter(Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getMangaInfo(MangaEntity mangaEntity, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getPages(String str, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object refresh(String str, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object search(int i, String str, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object searchByFilter(FilterRemote filterRemote, int i, Continuation continuation) {
        throw new NotImplementedError();
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getAllManga(int i, Continuation continuation) {
        // Returns the shared read-only empty list directly instead of suspending, so callers get
        // zero items whatever value i has.
        return EmptyList.INSTANCE;
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Headers getHeaders() {
        // Always returns the same Headers instance; OkHttp Headers cannot be modified, so callers
        // cannot change what later calls receive.
        return this.headers;
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getNewManga(int i, Continuation continuation) {
        // Like getAllManga, this returns the shared empty list at once for any i, with no request.
        return EmptyList.INSTANCE;
    }

    @Override // com.prinonor.data.parser.repositories.ParserRepository
    public final Object getPopularManga(Continuation continuation) {
        // Returns the shared empty list at once, with no request.
        return EmptyList.INSTANCE;
    }
}
