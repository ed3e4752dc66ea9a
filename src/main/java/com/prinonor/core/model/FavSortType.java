package com.prinonor.core.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The favourites' sort key (the setting favSortType), in the order MangaRepository.buildFavoritesQuery reads
 * its ordinal: when added, by name, by new chapters.
 */
public enum FavSortType {
    ADDED,
    NAME,
    CHAPTERS;

    public static final EnumEntries<FavSortType> ENTRIES = EnumEntriesKt.enumEntries(values());
}
