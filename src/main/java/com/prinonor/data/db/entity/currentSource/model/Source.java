/*
 * Describes a content source with five string fields: id, url, reportUrl, name and icon. Equality
 * compares all five in order, and hashCode and toString cover the same fields. Two Sources with
 * identical strings therefore behave as the same key in hash-based collections.
 */
package com.prinonor.data.db.entity.currentSource.model;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import coil.size.Size$Companion$$ExternalSynthetic$IA0;

import kotlin.jvm.internal.Intrinsics;

public final class Source {
    public final String id;
    public final String url;
    public final String reportUrl;
    public final String name;
    public final String icon;

    public Source(String id, String url, String reportUrl, String name, String icon) {
        this.id = id;
        this.url = url;
        this.reportUrl = reportUrl;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public final int hashCode() {
        // Starts from id times 31, folds in the middle fields, and finishes by adding icon's hash;
        // id and icon must be non-null here because they are dereferenced directly.
        int result = id.hashCode() * 31;
        result = _BOUNDARY$$ExternalSyntheticOutline0.m(url, result, 31);
        result = _BOUNDARY$$ExternalSyntheticOutline0.m(reportUrl, result, 31);
        result = _BOUNDARY$$ExternalSyntheticOutline0.m(name, result, 31);
        return icon.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Produces text such as Source(id=a, url=b, reportUrl=c, name=d, icon=e), with the icon
        // and closing parenthesis appended last.
        return Size$Companion$$ExternalSynthetic$IA0.m(new StringBuilder("Source(id=").append(id).append(", url=")
                .append(url).append(", reportUrl=").append(reportUrl).append(", name=").append(name).append(", icon="),
                icon, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Source)) {
            return false;
        }
        Source source = (Source) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals, so the
        // first mismatching field ends the check.
        if (!Intrinsics.areEqual(id, source.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, source.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(reportUrl, source.reportUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, source.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(icon, source.icon)) {
            return false;
        }
        return true;
    }
}
