/*
 * Page and page size kept as strings and compared as text, so "01" and "1" are different values.
 */
package com.prinonor.data.parser.model;

import kotlin.jvm.internal.Intrinsics;

public final class JsonPagination {
    public String page;
    public String size;

    @Override
    public final String toString() {
        return "JsonPagination(page=" + this.page + ", size=" + this.size + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonPagination)) {
            return false;
        }
        JsonPagination jsonPagination = (JsonPagination) obj;
        if (!Intrinsics.areEqual(this.page, jsonPagination.page) || !Intrinsics.areEqual(this.size, jsonPagination.size)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be set, since neither has a default and a null throws. E.g. page "1",
        // size "30" gives 49*31 + 1629 = 3148.
        return this.size.hashCode() + (this.page.hashCode() * 31);
    }
}
