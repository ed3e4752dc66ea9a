/*
 * Plain data holder with no table annotation that joins a favorite's id, collection and
 * new-chapter count with the fields of Manga.
 */
package com.prinonor.ui.base.model

data class FavoriteMangaExtended(
    val id: Long,
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val sourceID: String,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val isDownload: Boolean,
    val collectionId: String,
    val newChaptersCount: Int,
    val progress: Float,
)
