/*
 * Pairs a FirestoreFavorite with the FirestoreManga it refers to, and gives the pair value
 * equality built from the equality of both parts. The no-argument constructor pairs the default
 * instance of each. The other constructor rejects null parts, so both fields are always set.
 */
package com.prinonor.ui.settingsActivity.model;

import kotlin.jvm.internal.Intrinsics;

public final class FirestoreFavoriteAndManga {

    public final FirestoreFavorite favoriteManga;
    public final FirestoreManga manga;

    public FirestoreFavoriteAndManga(FirestoreFavorite favoriteManga, FirestoreManga manga) {
        Intrinsics.checkNotNullParameter(favoriteManga, "favoriteManga");
        Intrinsics.checkNotNullParameter(manga, "manga");

        this.favoriteManga = favoriteManga;
        this.manga = manga;
    }

    @SuppressWarnings("unused")
    public FirestoreFavoriteAndManga() {
        this(new FirestoreFavorite(), new FirestoreManga());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof FirestoreFavoriteAndManga) {
            FirestoreFavoriteAndManga that = (FirestoreFavoriteAndManga) other;
            // Returns true only when both the favourite and the manga are equal by their own
            // equals.
            if (Intrinsics.areEqual(favoriteManga, that.favoriteManga)) {
                if (Intrinsics.areEqual(manga, that.manga)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two part hashes as favorite*31 + manga. It uses the same two fields as
        // equals, so equal pairs hash alike.
        return favoriteManga.hashCode() * 31 + manga.hashCode();
    }

    @Override
    public String toString() {
        return "FirestoreFavoriteAndManga(favoriteManga=" + favoriteManga + ", manga=" + manga + ')';
    }
}
