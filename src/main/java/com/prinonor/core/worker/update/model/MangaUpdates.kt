/*
 * The result of checking one favourite manga: Success carries an untyped list of new chapters and
 * a validity flag, Failure carries the exception, and both expose the favourite.
 */
package com.prinonor.core.worker.update.model

import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity

sealed interface MangaUpdates {

    val favorite: FavoriteMangaEntity?

    data class Success(
        val manga: MangaEntity,
        override val favorite: FavoriteMangaEntity,
        val newChapters: List<*>,
        val isValid: Boolean,
    ) : MangaUpdates

    data class Failure(
        val manga: MangaEntity,
        override val favorite: FavoriteMangaEntity,
        val error: Exception,
    ) : MangaUpdates
}
