package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FavSortType {
    CHAPTERS;

    public static final EnumEntries<FavSortType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
