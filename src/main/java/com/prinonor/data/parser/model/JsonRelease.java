/*
 * Holds min and max bounds as strings, either of which may be null, with equality and hashing that
 * both accept null.
 */
package com.prinonor.data.parser.model;

import kotlin.jvm.internal.Intrinsics;

public final class JsonRelease {
    public String max;
    public String min;

    @Override
    public final String toString() {
        return "JsonRelease(min=" + this.min + ", max=" + this.max + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JsonRelease)) {
            return false;
        }
        JsonRelease jsonRelease = (JsonRelease) obj;
        if (!Intrinsics.areEqual(this.min, jsonRelease.min) || !Intrinsics.areEqual(this.max, jsonRelease.max)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.min;
        int i = 0;
        // A null field counts as 0, so with both bounds null the hash is 0*31 + 0 = 0, which is
        // the JsonBody default.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.max;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }
}
