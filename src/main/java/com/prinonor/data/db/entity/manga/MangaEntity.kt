/*
 * Describes one manga: name, image and manga URLs, source, three flags and a progress that
 * defaults to -1.
 */
package com.prinonor.data.db.entity.manga

/**
 * Fields with defaults may be left out of serialized input.
 */
@kotlinx.serialization.Serializable
data class MangaEntity(
    val mangaId: Long = 0,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val isNSFW: Boolean = false,
    val isDownload: Boolean = false,
    val isLicensed: Boolean = false,
    val source: String,
    val progress: Float = -1f,
)
