package com.prinonor.ui.settingsActivity.backup.viewModel

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga

/**
 * The rows of a backup as the database holds them and back.
 */
internal fun Manga.toEntity(): MangaEntity =
    MangaEntity(mangaId, name, imgUrl, urlManga, isNSFW, isDownload, isLicensed, source, progress)

internal fun FavoriteManga.toEntity(): FavoriteMangaEntity =
    FavoriteMangaEntity(id, mangaId, collectionId, newChaptersCount, isFollowing)

internal fun MangaEntity.toModel(): Manga =
    Manga(mangaId, name, imgUrl, urlManga, isNSFW, isLicensed, isDownload, source, progress)

internal fun FavoriteMangaEntity.toModel(): FavoriteManga =
    FavoriteManga(id, mangaId, collectionId, newChaptersCount, isFollowing)
