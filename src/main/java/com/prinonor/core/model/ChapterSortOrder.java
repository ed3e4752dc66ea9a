package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChapterSortOrder {
    DESC,
    // dsheet: the chapter sheet's other direction (ChapterSheetStyles.SortDirectionIcon flips its icon for it).
    ASC;

    public static final EnumEntries<ChapterSortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
}
