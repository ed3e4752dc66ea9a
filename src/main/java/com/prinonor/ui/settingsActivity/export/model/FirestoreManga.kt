/*
 * Exported manga record. Every field has a default: progress starts at -1, and the text fields
 * start as the string "null".
 */
package com.prinonor.ui.settingsActivity.export.model

data class FirestoreManga(
    val mangaId: Long = 0,
    val name: String = "null",
    val imgUrl: String = "null",
    val urlManga: String = "null",
    val isNSFW: Boolean = false,
    val isDownload: Boolean = false,
    val source: String = "null",
    val progress: Float = -1f
)
