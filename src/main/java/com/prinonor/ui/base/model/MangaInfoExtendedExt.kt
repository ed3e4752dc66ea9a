package com.prinonor.ui.base.model

fun MangaInfoExtended.toManga(): Manga = Manga(
    mangaId = mangaId,
    name = name,
    imgUrl = imgUrl,
    urlManga = urlManga,
    isNSFW = isNSFW,
    isLicensed = isLicensed,
    isDownload = isDownload,
    source = source,
    progress = progress,
)
