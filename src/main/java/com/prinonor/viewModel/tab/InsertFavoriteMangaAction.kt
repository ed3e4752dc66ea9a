/*
 * Stores the given manga's id as a favorite by wrapping it in a FavoriteManga and passing its
 * entity to the repository.
 */
package com.prinonor.viewModel.tab

import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.NewManga

class InsertFavoriteMangaAction(
    private val model: UpdateFragmentViewModel,
    private val newManga: NewManga
) {
    suspend operator fun invoke() {
        model.databaseRepository.insertFavoriteManga(
            FavoriteManga(newManga.mangaId).toEntity()
        )
    }
}
