/*
 * A manga with new chapters, carrying how many were added, its source name and a progress value.
 */
package com.prinonor.data.parser.model

data class UpdateMangaRemote(
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val newChaptersCount: Int,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val source: String,
    val progress: Float
)
