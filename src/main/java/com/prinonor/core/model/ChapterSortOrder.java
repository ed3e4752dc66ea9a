/*
 * Two sort directions, ascending and descending; ENTRIES lists them in declaration order.
 */
package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChapterSortOrder {
    ASC,
    DESC;

    public static final EnumEntries<ChapterSortOrder> ENTRIES = EnumEntriesKt.enumEntries(values());
}
