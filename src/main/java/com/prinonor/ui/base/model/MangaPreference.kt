/*
 * Per-manga reader settings whose six flags and br float are mutable.
 */
package com.prinonor.ui.base.model

/**
 * Changing a var changes hashCode, so don't mutate instances inside hash-based collections.
 */
data class MangaPreference(
    val id: Long,
    val mangaId: Long,
    var webtoon: Boolean,
    var reversed: Boolean,
    var customBR: Boolean,
    var tapSwap: Boolean,
    var volumeSwap: Boolean,
    var volumeSwapInvert: Boolean,
    var br: Float
)
