/*
 * Immutable record of a manga: an id, name, image and page URLs, a count of new chapters, an NSFW
 * flag, and a source string. The primary constructor rejects null text arguments, and the
 * secondary one ignores its id and mask arguments and always stores id 0. Equality, hashing and
 * the string form all cover the seven fields in the order of the primary constructor.
 */
package com.prinonor.data.parser.model;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import kotlin.jvm.internal.Intrinsics;

public final class NewMangaRemote {
    public final boolean isNSFW;
    public final String source;
    public final String imgUrl;
    public final long mangaId;
    public final String name;
    public final int newChaptersCount;
    public final String urlManga;

    /**
     * Every object built through this constructor has mangaId 0, so two of them with equal other
     * fields are equal and hash alike.
     */
    public NewMangaRemote(long unusedMangaId, String name, String imgUrl, String urlManga, int newChaptersCount, boolean isNSFW, String source, int mask) {
        this(0L, name, imgUrl, urlManga, newChaptersCount, isNSFW, source);
    }

    public NewMangaRemote(long mangaId, String name, String imgUrl, String urlManga, int newChaptersCount, boolean isNSFW, String source) {
        // All four text arguments are checked before any field is set, so a null throws
        // NullPointerException and no partly built object is returned.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(urlManga, "urlManga");
        Intrinsics.checkNotNullParameter(source, "source");
        this.mangaId = mangaId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.urlManga = urlManga;
        this.newChaptersCount = newChaptersCount;
        this.isNSFW = isNSFW;
        this.source = source;
    }

    @Override
    public final int hashCode() {
        // Starts from mangaId's hash times 31, then passes name, imgUrl and urlManga in turn
        // through m. It then adds newChaptersCount, multiplies by 31, adds 1 if NSFW (else 0),
        // multiplies by 31 again, and adds source's hash.
        return this.source.hashCode() + ((((_BOUNDARY$$ExternalSyntheticOutline0.m(this.urlManga, _BOUNDARY$$ExternalSyntheticOutline0.m(this.imgUrl, _BOUNDARY$$ExternalSyntheticOutline0.m(this.name, Long.hashCode(this.mangaId) * 31, 31), 31), 31) + this.newChaptersCount) * 31) + (this.isNSFW ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("NewMangaRemote(mangaId=");
        m.append(this.mangaId);
        m.append(", name=");
        m.append(this.name);
        m.append(", imgUrl=");
        m.append(this.imgUrl);
        m.append(", urlManga=");
        m.append(this.urlManga);
        m.append(", newChaptersCount=");
        m.append(this.newChaptersCount);
        m.append(", isNSFW=");
        m.append(this.isNSFW);
        m.append(", source=");
        m.append(this.source);
        m.append(")");
        return m.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewMangaRemote)) {
            return false;
        }
        NewMangaRemote newMangaRemote = (NewMangaRemote) obj;
        // The id is compared first, so objects with different ids return false before any string
        // is compared.
        if (this.mangaId != newMangaRemote.mangaId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, newMangaRemote.name) || !Intrinsics.areEqual(this.imgUrl, newMangaRemote.imgUrl) || !Intrinsics.areEqual(this.urlManga, newMangaRemote.urlManga)) {
            return false;
        }
        if (this.newChaptersCount != newMangaRemote.newChaptersCount) {
            return false;
        }
        if (this.isNSFW != newMangaRemote.isNSFW) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, newMangaRemote.source)) {
            return false;
        }
        return true;
    }
}
