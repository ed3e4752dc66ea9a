package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FavSortOrder {
    DESC;

    public static final EnumEntries<FavSortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
}
