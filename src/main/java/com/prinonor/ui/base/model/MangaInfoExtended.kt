/*
 * Immutable value holder that bundles one manga's ids, cover and page URLs, source, flags,
 * progress, description, author, status, genres, chapters and three alternate names.
 */
package com.prinonor.ui.base.model

import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.mangaInfo.model.Genre

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including both
 * lists.
 */
data class MangaInfoExtended(
    val id: Long,
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val source: String,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val progress: Float,
    val isDownload: Boolean,
    val description: String,
    val author: Author,
    val status: String,
    val genres: List<Genre>,
    val chapters: List<Chapter>,
    val rusName: String,
    val engName: String,
    val origName: String
)
