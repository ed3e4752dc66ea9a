/*
 * Pairs a numeric id with a Source value, and the one-argument constructor uses id 0. Two
 * instances are equal when both the id and the source match.
 */
package com.prinonor.ui.base.model;

import com.prinonor.data.db.entity.currentSource.model.Source;

import java.util.Objects;

public final class CurrentSource {
    public final long id;
    public final Source source;

    public CurrentSource(long id, Source source) {
        this.id = id;
        this.source = source;
    }

    public CurrentSource(Source source) {
        this(0L, source);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrentSource)) {
            return false;
        }
        CurrentSource other = (CurrentSource) o;
        return id == other.id && Objects.equals(source, other.source);
    }

    @Override
    public final int hashCode() {
        // Adds 31 times the id's hash to the source's hash, so with id 0 the result is just
        // source.hashCode(); source must be non-null here.
        return source.hashCode() + Long.hashCode(id) * 31;
    }

    @Override
    public final String toString() {
        return "CurrentSource(id=" + id + ", source=" + source + ")";
    }
}
