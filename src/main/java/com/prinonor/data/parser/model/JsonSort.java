/*
 * Sort kind and direction as strings, which JsonBody sets to MATCH and DESC, with equality over
 * both fields.
 */
package com.prinonor.data.parser.model;

import kotlin.jvm.internal.Intrinsics;

public final class JsonSort {
    public String dir;
    public String kind;

    @Override
    public final String toString() {
        return "JsonSort(kind=" + this.kind + ", dir=" + this.dir + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonSort)) {
            return false;
        }
        JsonSort jsonSort = (JsonSort) obj;
        if (!Intrinsics.areEqual(this.kind, jsonSort.kind) || !Intrinsics.areEqual(this.dir, jsonSort.dir)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Result is kind*31 + dir; both must be non-null, since their hashCode is called directly.
        return this.dir.hashCode() + (this.kind.hashCode() * 31);
    }
}
