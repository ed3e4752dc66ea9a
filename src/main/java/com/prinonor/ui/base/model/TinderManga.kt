/*
 * Immutable card data for one manga: id, name, URLs, flags, genres, source id and a Float
 * progress.
 */
package com.prinonor.ui.base.model

import com.prinonor.data.db.entity.mangaInfo.model.Genre

data class TinderManga(
    val mangaId: Long,
    val name: String,
    val imgUrl: String,
    val urlManga: String,
    val isNSFW: Boolean,
    val isLicensed: Boolean,
    val genres: List<Genre>,
    val sourceID: String,
    val progress: Float
)
