package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The favourites' sort direction (the setting favSortOrder); its name is written into the query's ORDER BY. */
public enum FavSortOrder {
    ASC,
    DESC;

    public static final EnumEntries<FavSortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
}
