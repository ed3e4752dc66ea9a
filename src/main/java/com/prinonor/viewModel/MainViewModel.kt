/*
 * Holds the repository, cloud database and preference helper used by the MainViewModel extension
 * functions. It also exposes a flow with the number of favorites that have new chapters; for
 * example, new-chapter counts of 0, 3 and 1 emit 2.
 */
package com.prinonor.viewModel

import androidx.lifecycle.ViewModel

import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.PreferenceHelper

import kotlinx.coroutines.flow.map

class MainViewModel(
    val databaseRepository: DatabaseRepository,
    val cloudDatabase: CloudDatabase,
    val preferenceHelper: PreferenceHelper
) : ViewModel() {

    // Number of favorites that have new chapters
    val favoriteList = databaseRepository.readFavoriteMangaListFlow.map { favorites ->
        favorites.filter { it.newChaptersCount > 0 }.size
    }
}
