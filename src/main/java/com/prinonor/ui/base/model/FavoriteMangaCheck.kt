package com.prinonor.ui.base.model

/**
 * A favourite as the All tab hands it to its view model: put the manga into the collection
 * (checkFavorite true) or take it out of the favourites (false). Written from AllFragment's calls;
 * the model is in no file.
 */
data class FavoriteMangaCheck(
    val mangaId: Long,
    val collectionId: String = "Читаю",
    val checkFavorite: Boolean = true,
)

fun Manga.toFavorite(): FavoriteMangaCheck = FavoriteMangaCheck(mangaId)
