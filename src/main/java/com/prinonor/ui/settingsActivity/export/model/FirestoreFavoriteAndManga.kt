/*
 * Pairs an exported favorite with its manga. Each half defaults to an all-default instance.
 */
package com.prinonor.ui.settingsActivity.export.model

data class FirestoreFavoriteAndManga(
    val favoriteManga: FirestoreFavorite = FirestoreFavorite(),
    val manga: FirestoreManga = FirestoreManga()
)
