package com.prinonor.ui.tinder.swipe.viewModel

import androidx.lifecycle.ViewModel

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.tinder.TinderParser
import com.prinonor.data.preference.SharedPrefHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.withContext

class TinderSwipeViewModel(
    private val databaseRepository: DatabaseRepository,
    private val preferenceHelper: SharedPrefHelper,
    private val parserHelper: ParserHelper,
    private val tinderParser: TinderParser,
) : ViewModel() {

    private var filter: FilterRemote? = null

    /**
     * With no replay or buffer, emit suspends until every collector takes the value, and values
     * emitted with no collector are lost.
     */
    private val _state = MutableSharedFlow<TinderSwipeState?>()
    val state = _state.asSharedFlow()

    private var page = 1

    /**
     * Restores the page saved in onCleared, so browsing resumes where it stopped.
     */
    init {
        // -1 means no page has been stored yet
        page = preferenceHelper.tinderPage.takeIf { it != -1 } ?: 1
    }

    private suspend fun getLikeableGenres(): List<String> {
        // The filter always comes from REMANGA; a null filter fails instead of giving an empty
        // list.
        val filter = parserHelper.getFilter(RuSources.REMANGA.id)
            ?: throw Exception("Parsed filter is null.")
        val favoriteMangaList = databaseRepository.getFavoriteMangaList()
        return withContext(Dispatchers.Default) {
            favoriteMangaList.getLikeableGenres(filter)
        }
    }

    override fun onCleared() {
        // The page is saved only here, and onCleared does not run if the process is killed.
        preferenceHelper.tinderPage = page
    }
}
