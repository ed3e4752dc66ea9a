/*
 * Holds manga, genre, source and chapter values, defaulting to -1L, empty strings and false.
 */
package com.prinonor.ui.base.extra

data class BaseIntentExtra(
    val mangaId: Long = -1L,
    val genre: String = "",
    val sourceID: String = "",
    val chapterUrl: String = "",
    val isAllMangaMode: Boolean = false,
)
