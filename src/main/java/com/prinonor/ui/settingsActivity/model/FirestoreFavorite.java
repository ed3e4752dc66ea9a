/*
 * Records one favourite: its own id, the id of the manga it refers to, its collection and a count
 * of new chapters, with value-based equals and hashCode. The two extra constructors both yield the
 * default with ids 0, collection "read" and count 0. FirestoreFavoriteAndManga uses the
 * no-argument one for its own default.
 */
package com.prinonor.ui.settingsActivity.model;

import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFavorite {
    public final long id;
    public final long mangaId;
    public final String collection;
    public final int newChaptersCount;

    /**
     * collection must be non-null because hashCode calls collection.hashCode() without a check.
     */
    public FirestoreFavorite(long id, long mangaId, String collection, int newChaptersCount) {
        Intrinsics.checkNotNullParameter(collection, "collection");

        this.id = id;
        this.mangaId = mangaId;
        this.collection = collection;
        this.newChaptersCount = newChaptersCount;
    }

    @SuppressWarnings("unused")
    public FirestoreFavorite() {
        this(0L, 0L, "read", 0);
    }

    // Builds the default instance; the argument is ignored.
    public FirestoreFavorite(int ignored) {
        this(0L, 0L, "read", 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FirestoreFavorite)) {
            return false;
        } else {
            FirestoreFavorite favorite = (FirestoreFavorite) other;
            if (id != favorite.id) {
                return false;
            } else if (mangaId != favorite.mangaId) {
                return false;
            } else if (!Intrinsics.areEqual(collection, favorite.collection)) {
                return false;
            } else {
                return newChaptersCount == favorite.newChaptersCount;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its upper 32 bits into its lower ones, so id =
        // 4294967296 (2^32) folds to 1. The parts are then combined with multiplier 31 in field
        // order.
        return (((int) (id ^ id >>> 32) * 31 + (int) (mangaId ^ mangaId >>> 32)) * 31 + collection.hashCode()) * 31 + newChaptersCount;
    }

    @Override
    public String toString() {
        return "FirestoreFavorite(id=" + id + ", mangaId=" + mangaId + ", collection=" + collection + ", newChaptersCount=" + newChaptersCount + ')';
    }
}
