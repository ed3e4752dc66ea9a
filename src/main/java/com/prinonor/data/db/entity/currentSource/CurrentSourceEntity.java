/*
 * Value holder pairing a row id with the selected Source; equality, hashing and the text form all
 * cover both fields. The one-argument constructor uses 0 as the id.
 */
package com.prinonor.data.db.entity.currentSource;

import com.prinonor.data.db.entity.currentSource.model.Source;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentSourceEntity {
    public final long id;
    public final Source source;

    public CurrentSourceEntity(long id, Source source) {
        this.id = id;
        this.source = source;
    }

    public CurrentSourceEntity(Source source) {
        this(0L, source);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentSourceEntity)) {
            return false;
        }
        CurrentSourceEntity entity = (CurrentSourceEntity) other;
        // Ids are compared first, a cheap check before the deeper Source comparison.
        if (id != entity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(source, entity.source)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the long id into an int by XORing its two halves, multiplies that by 31 and adds
        // the source hash; for id 1 the result is source.hashCode() + 31.
        return source.hashCode() + (int) (id ^ id >>> 32) * 31;
    }

    @Override
    public final String toString() {
        return "CurrentSourceEntity(id=" + id + ", source=" + source + ")";
    }
}
