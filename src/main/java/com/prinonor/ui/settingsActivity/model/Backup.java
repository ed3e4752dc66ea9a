/*
 * Holds one backup entry, made of its date, time, favourites list and key, as an immutable value.
 * Its equals and hashCode cover all four fields, so list comparisons can detect a change in any of
 * them.
 */
package com.prinonor.ui.settingsActivity.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Backup {
    public final String date;
    public final String time;
    public final List fav;
    public final String key;

    /**
     * Only fav is checked for null, so date, time and key are stored as given.
     */
    public Backup(String date, String time, String key, List fav) {
        Intrinsics.checkNotNullParameter(fav, "fav");

        this.date = date;
        this.time = time;
        this.fav = fav;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Backup)) {
            return false;
        } else {
            Backup backup = (Backup) other;
            // Fields are compared in the order date, time, fav, key with null-safe equality, and
            // the list is compared by its own equals.
            if (!Intrinsics.areEqual(this.date, backup.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.time, backup.time)) {
                return false;
            } else if (!Intrinsics.areEqual(fav, backup.fav)) {
                return false;
            } else {
                return Intrinsics.areEqual(key, backup.key);
            }
        }
    }

    @Override
    public int hashCode() {
        String value = date;
        int timeHash = 0;
        int dateHash;
        if (value == null) {
            dateHash = 0;
        } else {
            dateHash = value.hashCode();
        }

        // With field hashes d, t, f and k the result is ((d*31 + t)*31 + f)*31 + k. Here d and t
        // are 0 when null, but fav and key are hashed directly.
        int result = dateHash * 31;
        value = time;
        if (value != null) {
            timeHash = value.hashCode();
        }

        return ((result + timeHash) * 31 + fav.hashCode()) * 31 + key.hashCode();
    }

    @Override
    public String toString() {
        return "Backup(date=" + date + ", time=" + time + ", fav=" + fav + ", key=" + key + ')';
    }
}
