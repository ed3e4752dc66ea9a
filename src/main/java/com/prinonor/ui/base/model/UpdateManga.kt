/*
 * Immutable value record carrying a manga's display fields, a newChapter count, flags, a source
 * and a progress value.
 */
package com.prinonor.ui.base.model

data class UpdateManga(
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val newChapter: Int,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val source: String,
    val progress: Float
)
