/*
 * Pair of excluded and included lists, both starting as the shared empty list, with equality and
 * hashing over the two lists.
 */
package com.prinonor.data.parser.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class JsonGenres {
    public List excluded;
    public List included;

    public JsonGenres() {
        // Both fields share one empty list that cannot be added to, so assign a new list to change
        // either field.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.excluded = emptyList;
        this.included = emptyList;
    }

    @Override
    public final String toString() {
        return "JsonGenres(excluded=" + this.excluded + ", included=" + this.included + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonGenres)) {
            return false;
        }
        JsonGenres jsonGenres = (JsonGenres) obj;
        if (!Intrinsics.areEqual(this.excluded, jsonGenres.excluded) || !Intrinsics.areEqual(this.included, jsonGenres.included)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is excluded*31 + included, so swapping the lists usually changes the hash; e.g.
        // list hashes 2 and 3 give 2*31+3 = 65, while swapped they give 3*31+2 = 95.
        return this.included.hashCode() + (this.excluded.hashCode() * 31);
    }
}
