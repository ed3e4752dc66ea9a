/*
 * Immutable value for a manga with new chapters: its id, name, cover and page links, chapter
 * number, NSFW flag and source name. Equality compares all seven fields, and hashCode mixes the
 * same seven, so equal values share a hash.
 */
package com.prinonor.ui.base.model;

import java.util.Objects;

public final class NewManga {
        public final long mangaId;
        public final String name;
        public final String imgUrl;
        public final String urlManga;
        public final int newChapter;
        public final boolean isNSFW;
        public final String source;

    public NewManga(long mangaId, String name, String imgUrl, String urlManga, int newChapter, boolean isNSFW, String source) {
        this.mangaId = mangaId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.urlManga = urlManga;
        this.newChapter = newChapter;
        this.isNSFW = isNSFW;
        this.source = source;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash in declaration order; name,
        // imgUrl, urlManga and source are dereferenced directly, so they must be non-null.
        int result = Long.hashCode(mangaId);
        result = result * 31 + name.hashCode();
        result = result * 31 + imgUrl.hashCode();
        result = result * 31 + urlManga.hashCode();
        result = result * 31 + newChapter;
        result = result * 31 + (isNSFW ? 1 : 0);
        result = result * 31 + source.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "NewManga(mangaId=" + mangaId + ", name=" + name + ", imgUrl=" + imgUrl + ", urlManga=" + urlManga
                + ", newChapter=" + newChapter + ", isNSFW=" + isNSFW + ", source=" + source + ")";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewManga)) {
            return false;
        }
        NewManga manga = (NewManga) o;
        // Primitives compare by value and the String fields go through Objects.equals, which
        // treats two nulls as equal.
        return mangaId == manga.mangaId
                && Objects.equals(name, manga.name)
                && Objects.equals(imgUrl, manga.imgUrl)
                && Objects.equals(urlManga, manga.urlManga)
                && newChapter == manga.newChapter
                && isNSFW == manga.isNSFW
                && Objects.equals(source, manga.source);
    }
}
