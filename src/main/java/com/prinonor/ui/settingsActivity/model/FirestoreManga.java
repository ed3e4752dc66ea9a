/*
 * Describes one manga as an immutable value: id, name, image url, manga url, NSFW and download
 * flags, and source. Its equals, hashCode and toString cover all seven fields. The full
 * constructor rejects null strings. The no-argument and int constructors both produce a default
 * with id 0, both flags false and the string "null" in every text field.
 */
package com.prinonor.ui.settingsActivity.model;

import kotlin.jvm.internal.Intrinsics;

public final class FirestoreManga {

    public final long mangaId;
    public final String name;
    public final String imgUrl;
    public final String urlManga;
    public final boolean isNSFW;
    public final boolean isDownload;
    public final String source;

    /**
     * The null checks on the four strings let hashCode call their hashCode methods without a
     * guard.
     */
    public FirestoreManga(long mangaId, String name, String imgUrl, String urlManga, boolean isNSFW, boolean isDownload, String source) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        Intrinsics.checkNotNullParameter(urlManga, "urlManga");
        Intrinsics.checkNotNullParameter(source, "source");

        this.mangaId = mangaId;
        this.name = name;
        this.imgUrl = imgUrl;
        this.urlManga = urlManga;
        this.isNSFW = isNSFW;
        this.isDownload = isDownload;
        this.source = source;
    }

    @SuppressWarnings("unused")
    public FirestoreManga() {
        this(0L, "null", "null", "null", false, false, "null");
    }

    // Builds the default instance; the argument is ignored.
    public FirestoreManga(int ignored) {
        this(0L, "null", "null", "null", false, false, "null");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FirestoreManga)) {
            return false;
        } else {
            FirestoreManga manga = (FirestoreManga) other;
            // The cheap id comparison runs first, then the strings, flags and source in
            // declaration order, and the method returns false at the first mismatch.
            if (mangaId != manga.mangaId) {
                return false;
            } else if (!Intrinsics.areEqual(name, manga.name)) {
                return false;
            } else if (!Intrinsics.areEqual(imgUrl, manga.imgUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(urlManga, manga.urlManga)) {
                return false;
            } else if (isNSFW != manga.isNSFW) {
                return false;
            } else if (isDownload != manga.isDownload) {
                return false;
            } else {
                return Intrinsics.areEqual(source, manga.source);
            }
        }
    }

    @Override
    public int hashCode() {
        // mangaId is folded as Long.hashCode does, booleans count as 1 or 0, and each step
        // multiplies by 31. Two more fields follow isNSFW, so setting it to true adds 31*31 = 961
        // to the final value, modulo int overflow.
        return (((((((int) (mangaId ^ mangaId >>> 32) * 31 + name.hashCode()) * 31 + imgUrl.hashCode()) * 31 + urlManga.hashCode()) * 31 + (isNSFW ? 1 : 0)) * 31 + (isDownload ? 1 : 0)) * 31 + source.hashCode());
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, which is also the full constructor's parameter
        // order.
        return "FirestoreManga(mangaId=" + mangaId + ", name=" + name + ", imgUrl=" + imgUrl +
                ", urlManga=" + urlManga + ", isNSFW=" + isNSFW + ", isDownload=" + isDownload + ", source=" + source + ')';
    }
}
