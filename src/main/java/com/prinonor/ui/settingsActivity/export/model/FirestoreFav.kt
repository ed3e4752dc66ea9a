/*
 * Flat single-object form of a favorite, turned into entities by toFavoriteAndManga; every field
 * has a default value.
 */
package com.prinonor.ui.settingsActivity.export.model

data class FirestoreFav(
    val id: Int = 0,
    val press: Boolean = true,
    val name: String = "null",
    val imgUrl: String = "null",
    val urlManga: String = "null",
    val newChapter: Int = 0,
    val source: String = "null",
    val collection: String = "read"
)
