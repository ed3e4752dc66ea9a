/*
 * Wraps one allowed list, starting as the shared empty list, and defers equality, hashing and the
 * string form to that list.
 */
package com.prinonor.data.parser.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class JsonStatus {
    public List allowed;

    public JsonStatus() {
        this.allowed = EmptyList.INSTANCE;
    }

    @Override
    public final String toString() {
        return "JsonStatus(allowed=" + this.allowed + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowed, ((JsonStatus) obj).allowed)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns exactly the list's hash; JsonFilter.hashCode hashes allowed directly and gets
        // the same value as calling this.
        return this.allowed.hashCode();
    }
}
