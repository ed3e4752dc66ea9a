package com.prinonor.data.db.entity.mangaInfo

import com.prinonor.data.db.entity.mangaInfo.model.Author

/**
 * Tied to a manga by mangaId; genres and chapters are untyped lists, so elements must be cast when
 * read.
 */
data class MangaInfoEntity(
    val id: Long = 0,
    val mangaId: Long,
    val description: String,
    val author: Author,
    val status: String,
    val genres: List<*>,
    val chapters: List<*>,
    val rusName: String,
    val engName: String,
    val origName: String,
)
