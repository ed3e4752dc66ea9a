package com.prinonor.ui.menuFragments.recent.viewModel

import com.prinonor.data.db.relations.RecentAndManga
import com.prinonor.ui.base.model.RecentManga

/**
 * A recent entry with its manga's info, as the recent list shows it.
 */
fun RecentAndManga.toRecentManga(): RecentManga = RecentManga(
    recentMangaEntity.id, mangaEntity.mangaId, mangaEntity.name, mangaEntity.imgUrl, mangaEntity.urlManga,
    mangaEntity.isNSFW, mangaEntity.isLicensed, recentMangaEntity.chapter, recentMangaEntity.date, mangaEntity.source,
)
