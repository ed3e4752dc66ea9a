/*
 * Groups the filter criteria of a request. These are a hidden_projects list, four status lists
 * (adult, original_status, translation_status, type), include/exclude lists for genres and tags, a
 * release-year range, and a require_chapters flag. There is no constructor, so every reference
 * field is null until assigned, as JsonBody does. Equality and hashing cover all nine fields.
 */
package com.prinonor.data.parser.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JsonFilter {
    public JsonStatus adult;
    public JsonGenres genres;
    public List hidden_projects;
    public JsonStatus original_status;
    public JsonRelease released_year;
    public boolean require_chapters;
    public JsonGenres tags;
    public JsonStatus translation_status;
    public JsonStatus type;

    @Override
    public final int hashCode() {
        // Hashes hidden_projects, adult, genres, original_status, released_year, require_chapters
        // (true as 1, false as 0), tags, translation_status and type in that order, multiplying by
        // 31 before each addition. The status fields contribute the hash of their allowed list,
        // which is exactly what JsonStatus.hashCode returns. Any field left null throws here.
        return this.type.allowed.hashCode() + ((this.translation_status.allowed.hashCode() + ((this.tags.hashCode() + ((((this.released_year.hashCode() + ((this.original_status.allowed.hashCode() + ((this.genres.hashCode() + ((this.adult.allowed.hashCode() + (this.hidden_projects.hashCode() * 31)) * 31)) * 31)) * 31)) * 31) + (this.require_chapters ? 1 : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonFilter)) {
            return false;
        }
        JsonFilter jsonFilter = (JsonFilter) obj;
        // Compares the same nine fields that hashCode uses, so equal filters hash alike. areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.hidden_projects, jsonFilter.hidden_projects) || !Intrinsics.areEqual(this.adult, jsonFilter.adult) || !Intrinsics.areEqual(this.genres, jsonFilter.genres) || !Intrinsics.areEqual(this.original_status, jsonFilter.original_status) || !Intrinsics.areEqual(this.released_year, jsonFilter.released_year)) {
            return false;
        }
        if (this.require_chapters != jsonFilter.require_chapters) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, jsonFilter.tags) || !Intrinsics.areEqual(this.translation_status, jsonFilter.translation_status) || !Intrinsics.areEqual(this.type, jsonFilter.type)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "JsonFilter(hidden_projects=" + this.hidden_projects + ", adult=" + this.adult + ", genres=" + this.genres + ", original_status=" + this.original_status + ", released_year=" + this.released_year + ", require_chapters=" + this.require_chapters + ", tags=" + this.tags + ", translation_status=" + this.translation_status + ", type=" + this.type + ")";
    }
}
