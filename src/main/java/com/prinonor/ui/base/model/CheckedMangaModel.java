/*
 * Holds one manga entry for a selectable list: its ids, name, cover and page links, source, flags,
 * collection and new-chapter count, plus a mutable isChecked selection flag. The constructor can
 * replace three arguments with defaults chosen by bit flags, and it always starts the entry
 * unselected. Equality, hash and text form all use every field, isChecked included.
 */
package com.prinonor.ui.base.model;

import java.util.Objects;

public final class CheckedMangaModel {
    public final long id;
    public final long mangaId;
    public final String name;
    public final String imgUrl;
    public final String urlManga;
    public final String sourceName;
    public final boolean isNSFW;
    public final boolean isDownload;
    public final String collection;
    public final int newChaptersCount;
    /**
     * The only mutable field; adapters set it to mark a row as selected, and because equals and
     * hashCode read it, flipping it changes both results.
     */
    public boolean isChecked;

    /**
     * Bits in {@code defaults} select default values: bit 0 sets id to 0, bit 8 sets the default
     * collection and bit 9 sets newChaptersCount to 0.
     */
    public CheckedMangaModel(long id, long mangaId, String name, String imgUrl,  String urlManga, String sourceName, boolean isNSFW, boolean isDownload, String collection, int newChaptersCount, int defaults) {
        // Each check rewrites the parameter before it reaches the final field, so a set bit
        // overrides whatever the caller passed; for example defaults = 0x301 gives id 0, the fixed
        // default collection and a count of 0, while defaults = 0 keeps every argument.
        if ((defaults & 1) != 0) {
            id = 0L;
        }
        if ((defaults & 0x100) != 0) {
            collection = "\u0427\u0438\u0442\u0430\u044e";
        }
        if ((defaults & 0x200) != 0) {
            newChaptersCount = 0;
        }
        this.id = id;
        this.mangaId = mangaId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.urlManga = urlManga;
        this.sourceName = sourceName;
        this.isNSFW = isNSFW;
        this.isDownload = isDownload;
        this.collection = collection;
        this.newChaptersCount = newChaptersCount;
        // Every new instance begins unchecked; the constructor takes no value for this flag.
        this.isChecked = false;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all eleven fields in declaration order; the String fields
        // must be non-null here, since hashCode is called on each one directly.
        int result = Long.hashCode(id);
        result = result * 31 + Long.hashCode(mangaId);
        result = result * 31 + name.hashCode();
        result = result * 31 + imgUrl.hashCode();
        result = result * 31 + urlManga.hashCode();
        result = result * 31 + sourceName.hashCode();
        result = result * 31 + (isNSFW ? 1 : 0);
        result = result * 31 + (isDownload ? 1 : 0);
        result = result * 31 + collection.hashCode();
        result = result * 31 + newChaptersCount;
        result = result * 31 + (isChecked ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckedMangaModel)) {
            return false;
        }
        CheckedMangaModel model = (CheckedMangaModel) o;
        return id == model.id
                && mangaId == model.mangaId
                && Objects.equals(name, model.name)
                && Objects.equals(imgUrl, model.imgUrl)
                && Objects.equals(urlManga, model.urlManga)
                && Objects.equals(sourceName, model.sourceName)
                && isNSFW == model.isNSFW
                && isDownload == model.isDownload
                && Objects.equals(collection, model.collection)
                && newChaptersCount == model.newChaptersCount
                && isChecked == model.isChecked;
    }

    @Override
    public final String toString() {
        return "CheckedMangaModel(id=" + id + ", mangaId=" + mangaId + ", name=" + name + ", imgUrl=" + imgUrl
                + ", urlManga=" + urlManga + ", sourceName=" + sourceName + ", isNSFW=" + isNSFW + ", isDownload="
                + isDownload + ", collection=" + collection + ", newChaptersCount=" + newChaptersCount + ", isChecked="
                + isChecked + ")";
    }
}
