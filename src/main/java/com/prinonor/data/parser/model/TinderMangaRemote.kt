/*
 * A manga card with a nullable name and link, genre names, a source name and a progress value.
 */
package com.prinonor.data.parser.model

data class TinderMangaRemote(
    val mangaId: Long,
    val name: String?,
    val imgUrl: String,
    val urlManga: String?,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val genres: List<String>,
    val source: String,
    val progress: Float
)
