/*
 * Immutable entry pairing a manga's identity, URLs and flags with one Chapter and a Long date.
 */
package com.prinonor.ui.base.model

import com.prinonor.data.db.entity.mangaInfo.model.Chapter

/**
 * Equality includes chapter and date, so entries for one manga differ when either changes.
 */
data class RecentManga(
    val id: Long,
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val chapter: Chapter,
    val date: Long,
    val sourceID: String
)
