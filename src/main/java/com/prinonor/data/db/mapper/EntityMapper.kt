/*
 * Converts between Room entities and screen models in both directions. MangaEntity and Manga copy
 * the same nine fields each way, so a round trip through toDTO and toEntity keeps them.
 * Collections go through ui.base.model's mappers.
 */
package com.prinonor.data.db.mapper

import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.toModel

/**
 * Database rows as the screens show them (the Gen-2 view models import these from here).
 */
fun MangaEntity.toDTO(): Manga = Manga(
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

/**
 * The arguments are positional, so HistorySearch must keep id before the query text.
 */
fun HistorySearchEntity.toDTO(): HistorySearch = HistorySearch(id, history)

fun CollectionEntity.toDTO(): Collection = toModel()

// Only the manga id is set; the caller picks the collection
fun Manga.toFavorite(): FavoriteManga = FavoriteManga(mangaId = mangaId)

/**
 * The entity keeps the model's id. For a new favourite, an id of 0 lets Room assign the key on
 * insert.
 */
fun FavoriteManga.toFavoriteEntity(): FavoriteMangaEntity = FavoriteMangaEntity(
    id = id,
    mangaId = mangaId,
    collectionId = collectionId,
    newChaptersCount = newChaptersCount,
    isFollowing = isFollowing
)

/**
 * This is the inverse of MangaEntity.toDTO, so a field added to one should be added to the other
 * as well.
 */
fun Manga.toEntity(): MangaEntity = MangaEntity(
    mangaId = mangaId,
    name = name,
    imgUrl = imgUrl,
    urlManga = urlManga,
    isNSFW = isNSFW,
    isDownload = isDownload,
    isLicensed = isLicensed,
    source = source,
    progress = progress
)
