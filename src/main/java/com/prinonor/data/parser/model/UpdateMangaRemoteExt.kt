package com.prinonor.data.parser.model

import com.prinonor.data.db.entity.manga.MangaEntity

/**
 * The entity as an entry of a site's new-chapters list; the count is what the site shows for it.
 */
fun MangaEntity.toUpdateMangaRemote(newChaptersCount: Int = 0): UpdateMangaRemote =
    UpdateMangaRemote(
        mangaId = mangaId,
        name = name,
        imgUrl = imgUrl,
        urlManga = urlManga,
        newChaptersCount = newChaptersCount,
        isNSFW = isNSFW,
        isLicensed = isLicensed,
        source = source,
        progress = progress
    )
