/*
 * Joins a manga row and its info row into one screen model and splits the info part back out. The
 * info id and mangaId stay in the model, so the info row can be rebuilt from it.
 */
package com.prinonor.ui.descActivity.viewModel

import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.mapper.toFavoriteEntity
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.MangaInfoExtended

// The manga row with its info row, as the description and chapter screens show them.
fun MangaEntity.combine(mangaInfo: MangaInfoEntity): MangaInfoExtended = MangaInfoExtended(
    mangaInfo.id,
    mangaId,
    name,
    imgUrl,
    urlManga,
    source,
    isNSFW,
    isLicensed,
    progress,
    isDownload,
    mangaInfo.description,
    mangaInfo.author,
    mangaInfo.status,
    mangaInfo.genres,
    mangaInfo.chapters,
    mangaInfo.rusName,
    mangaInfo.engName,
    mangaInfo.origName,
)

/**
 * Only the info fields and the model's id and mangaId are kept. The manga row's fields, such as
 * name, source and progress, are left out.
 */
fun MangaInfoExtended.toMangaInfoEntity(): MangaInfoEntity = MangaInfoEntity(
    id = id,
    mangaId = mangaId,
    description = description,
    author = author,
    status = status,
    genres = genres,
    chapters = chapters,
    rusName = rusName,
    engName = engName,
    origName = origName,
)

/**
 * Passes straight to toFavoriteEntity, so both calls give the same entity.
 */
fun FavoriteManga.toEntity(): FavoriteMangaEntity = toFavoriteEntity()
