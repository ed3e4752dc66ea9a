/*
 * Describes one favourite manga entry: id, press flag, name, image and manga urls, new-chapter
 * count, source and collection. Its equals, hashCode and toString are value-based over all eight
 * fields. Its only constructor takes no arguments and fills every field with a fixed default. The
 * string fields are therefore never null, and hashCode can call them directly.
 */
package com.prinonor.ui.settingsActivity.model;

import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFav {

    public final int id;
    public final boolean press;
    public final String name;
    public final String imgUrl;
    public final String urlManga;
    public final int newChapter;
    public final String source;
    public final String collection;

    @SuppressWarnings("unused")
    public FirestoreFav() {
        this.id = 0;
        this.press = true;
        this.name = "null";
        this.imgUrl = "null";
        this.urlManga = "null";
        this.newChapter = 0;
        this.source = "null";
        this.collection = "read";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FirestoreFav)) {
            return false;
        } else {
            FirestoreFav fav = (FirestoreFav) other;
            // Checks fields in declaration order and stops at the first mismatch, using != for
            // primitives and null-safe equality for strings.
            if (id != fav.id) {
                return false;
            } else if (press != fav.press) {
                return false;
            } else if (!Intrinsics.areEqual(name, fav.name)) {
                return false;
            } else if (!Intrinsics.areEqual(imgUrl, fav.imgUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(urlManga, fav.urlManga)) {
                return false;
            } else if (newChapter != fav.newChapter) {
                return false;
            } else if (!Intrinsics.areEqual(source, fav.source)) {
                return false;
            } else {
                return Intrinsics.areEqual(collection, fav.collection);
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and press counts as 1 or 0.
        // For the default instance this first step gives 0*31 + 1 = 1.
        int id = (this.id * 31) + (press ? 1 : 0);
        return (((((id * 31 + name.hashCode()) * 31 + imgUrl.hashCode()) * 31 + urlManga.hashCode()) * 31 +
                newChapter) * 31 + source.hashCode()) * 31 + collection.hashCode();
    }

    @Override
    public String toString() {
        return "FirestoreFav(id=" + id +
                ", press=" + press +
                ", name=" + name +
                ", imgUrl=" + imgUrl +
                ", urlManga=" + urlManga +
                ", newChapter=" + newChapter +
                ", source=" + source +
                ", collection=" + collection + ')';
    }
}
