package com.prinonor.data.db.entity.manga

import com.prinonor.ui.base.model.Manga

// The manga mappers of the download and update workers (the same fields as the mappers merged
// into org/jsoup/internal/Normalizer.kt).

fun Manga.toEntity(): MangaEntity = MangaEntity(
    mangaId = mangaId,
    name = name,
    imgUrl = imgUrl,
    urlManga = urlManga,
    isNSFW = isNSFW,
    isDownload = isDownload,
    source = source
)

fun MangaEntity.toManga(): Manga = Manga(
    mangaId = mangaId,
    name = name,
    imgUrl = imgUrl,
    urlManga = urlManga,
    isNSFW = isNSFW,
    isLicensed = isLicensed,
    isDownload = isDownload,
    source = source,
    progress = progress
)
