/*
 * Exported favorite record. Every field has a default, so it can be built with no arguments.
 */
package com.prinonor.ui.settingsActivity.export.model

data class FirestoreFavorite(
    val id: Long = 0,
    val mangaId: Long = 0,
    val collection: String = "read",
    val newChaptersCount: Int = 0
)
