package com.prinonor.ui

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity

/**
 * A favourite as the main screen's list holds it (written from MainViewModel's favoriteList; no file holds it):
 * the manga and its new chapters.
 */
data class MangaShortInfo(val mangaId: Long, val newChaptersCount: Int)

fun FavoriteMangaEntity.toMangaShortInfo() = MangaShortInfo(mangaId, newChaptersCount)
