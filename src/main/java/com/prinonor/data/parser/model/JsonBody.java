/*
 * Holds a query string, a sort, a filter and pagination that together describe one listing
 * request, built with defaults. The defaults are sort kind MATCH in DESC direction, page "1" of
 * size "30", an empty query, and a filter whose lists are all empty, with null year bounds and
 * require_chapters false. Only query can be reassigned on the body, but the nested objects keep
 * public writable fields, so callers change them in place. Equality, hashing and toString cover
 * all four parts and defer to each nested type.
 */
package com.prinonor.data.parser.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class JsonBody {
    public String query;
    public final JsonFilter filter;
    public final JsonPagination pagination;
    public final JsonSort sort;

    public JsonBody() {
        JsonSort sort = new JsonSort();
        sort.kind = "MATCH";
        sort.dir = "DESC";
        // One shared empty list instance serves as hidden_projects. It cannot be added to, so a
        // caller must assign a new list instead.
        EmptyList emptyList = EmptyList.INSTANCE;
        JsonStatus adult = new JsonStatus();
        JsonGenres genres = new JsonGenres();
        JsonStatus original_status = new JsonStatus();
        JsonRelease released_year = new JsonRelease();
        // Both bounds stay null, which JsonRelease.hashCode maps to 0.
        released_year.min = null;
        released_year.max = null;
        JsonGenres tags = new JsonGenres();
        JsonStatus translation_status = new JsonStatus();
        JsonStatus type = new JsonStatus();
        JsonFilter filter = new JsonFilter();
        filter.hidden_projects = emptyList;
        filter.adult = adult;
        filter.genres = genres;
        filter.original_status = original_status;
        filter.released_year = released_year;
        filter.require_chapters = false;
        filter.tags = tags;
        filter.translation_status = translation_status;
        filter.type = type;
        JsonPagination pagination = new JsonPagination();
        // Page and size are strings, so they are compared and hashed as text rather than as
        // numbers.
        pagination.page = "1";
        pagination.size = "30";
        this.sort = sort;
        this.filter = filter;
        this.pagination = pagination;
        this.query = "";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonBody)) {
            return false;
        }
        JsonBody jsonBody = (JsonBody) obj;
        if (!Intrinsics.areEqual(this.query, jsonBody.query) || !Intrinsics.areEqual(this.sort, jsonBody.sort) || !Intrinsics.areEqual(this.filter, jsonBody.filter) || !Intrinsics.areEqual(this.pagination, jsonBody.pagination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((query*31 + sort)*31 + filter)*31 + pagination using each part's hash. query
        // must be non-null here, since its hashCode is called directly, whereas equals tolerates
        // null through areEqual.
        return this.pagination.hashCode() + ((this.filter.hashCode() + ((this.sort.hashCode() + (this.query.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "JsonBody(query=" + this.query + ", sort=" + this.sort + ", filter=" + this.filter + ", pagination=" + this.pagination + ")";
    }
}
