package com.prinonor.data.db.entity.mangaInfo

import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter

/**
 * Tied to a manga by mangaId.
 */
data class MangaInfoEntity(
    val id: Long = 0,
    val mangaId: Long,
    val description: String,
    val author: Author,
    val status: String,
    val genres: List<String>,
    val chapters: List<Chapter>,
    val rusName: String,
    val engName: String,
    val origName: String,
)
