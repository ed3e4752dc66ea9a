/*
 * Converts between the backup's UI models and its database entities; two directions forward to the
 * shared database mappers, and the favourite model is rebuilt from its entity's fields.
 */
package com.prinonor.ui.settingsActivity.backup.viewModel

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.mapper.toFavoriteEntity
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.Manga

/**
 * The rows of a backup as the database holds them and back.
 */
internal fun FavoriteManga.toEntity(): FavoriteMangaEntity = toFavoriteEntity()

internal fun MangaEntity.toModel(): Manga = toDTO()

/**
 * The fields are passed by position, so their order must match FavoriteManga's constructor.
 */
internal fun FavoriteMangaEntity.toModel(): FavoriteManga =
    FavoriteManga(id, mangaId, collectionId, newChaptersCount, isFollowing)
