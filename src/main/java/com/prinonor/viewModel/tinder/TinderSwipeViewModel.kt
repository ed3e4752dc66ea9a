/*
 * Runs a swipe-card manga feed. On first load it builds a search filter from genre names common
 * among the user's favorites, fetches one page through `tinderParser`, shuffles it and emits it on
 * `state`. Each swipe is stored as a liked or disliked record. The page number persists in
 * preferences across instances. A three-hour cooldown between compilations, stamped by
 * `onListOver`, is skipped when `isRewarded` is true.
 */
package com.prinonor.viewModel.tinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.data.tinder.TinderParser
import com.prinonor.ui.base.model.TinderManga
import com.prinonor.ui.base.model.State
import com.yuyakaido.android.cardstackview.Direction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TinderSwipeViewModel(
    private val databaseRepository: DatabaseRepository,
    private val preferenceHelper: PreferenceHelper,
    private val parserHelper: ParserHelper,
    private val tinderParser: TinderParser
) : ViewModel() {
    /**
     * A replay of one lets a collector that subscribes late still receive the latest state.
     */
    private val _state = MutableSharedFlow<State>(1)
    val state = _state.asSharedFlow()
    private var filter: FilterRemote? = null
    private var page = 1

    init {
        // -1 means no page was saved, so `page` keeps its default of 1. `onCleared` writes this
        // value.
        val trySavedPage = preferenceHelper.preferences.getInt("tinderPage", -1)
        if (trySavedPage != -1) page = trySavedPage
    }

    @Throws(Exception::class)
    private suspend fun getLikeableGenres(): FilterRemote {
        val currentFilter = parserHelper.getFilter(RuSources.REMANGA.name)
            ?: throw Exception("Parsed filter is null.")
        val favorites = databaseRepository.getFavorites()
        return withContext(Dispatchers.Default) {
            // Counts each genre name across favorites and removes the site's type names. It keeps
            // names seen more than once and sorts them by count, highest first. It then drops the
            // first half, so the most frequent names are discarded. Example: five qualifying names
            // give half = (2.5).toInt() = 2, and the three least frequent remain.
            val ranking = favorites.mapNotNull { it.mangaInfoEntity?.genres }
                .flatten()
                .groupingBy { it }
                .eachCount()
                .toMutableMap()
                .apply {
                    currentFilter.types.map { it.name }.forEach { type ->
                        remove(type)
                    }
                }
                .filter { (_, value) ->
                    value > 1
                }
                .toList()
                .sortedByDescending { it.second }
                .toMap()
                .keys
                .let {
                    val half = (it.size / 2f).toInt()
                    it.drop(half)
                }

            // A name reaches a count of two when it is in `ranking` and also in the site's genre
            // list. Because `ranking` keys are distinct, each kept name exists in
            // `currentFilter.genres`, so `first` finds a match.
            val genres = ranking.plus(currentFilter.genres.map { it.name })
                .groupingBy { it }
                .eachCount()
                .filter { (_, value) ->
                    value > 1
                }
                .keys
                .map { key ->
                    currentFilter.genres.first { it.name == key }
                }
            // Tags go through the same intersection as genres, against the site's tag list.
            val tags = ranking.plus(currentFilter.tags.map { it.name })
                .groupingBy { it }
                .eachCount()
                .filter { (_, value) ->
                    value > 1
                }
                .keys
                .map { key ->
                    currentFilter.tags.first { it.name == key }
                }
            // Types and statuses are left empty and both slider indices are -1, so only genres and
            // tags narrow the search.
            FilterRemote(
                types = emptyList(),
                genres = genres,
                tags = tags,
                statuses = emptyList(),
                floatSliderStartIndex = -1,
                intSliderStartIndex = -1
            )
        }
    }

    fun loadCompilation(isRewarded: Boolean) {
        viewModelScope.launch {
            // Without a reward, a new compilation is allowed only once every three hours
            if (!isRewarded) {
                val now = System.currentTimeMillis()
                val lastCompilation = preferenceHelper.preferences.getLong("lastCompilation", -1L)
                // 3 * 60 * 60 * 1000 = 10,800,000 ms. A saved value of -1 means no compilation has
                // finished yet.
                if (lastCompilation != -1L && now - lastCompilation < 3 * 60 * 60 * 1000) {
                    _state.emit(State(status = 3))
                    return@launch
                }
            }
            _state.emit(State(status = 0))
            try {
                val listManga = arrayListOf<TinderManga>()
                val parsedSearch = tinderParser.searchByFilter(
                    filter = filter ?: getLikeableGenres().apply {
                        filter = this@apply
                    },
                    page = page
                ).map {
                    TinderManga(
                        it.mangaId,
                        it.name,
                        it.imgUrl,
                        it.urlManga,
                        it.isNSFW,
                        it.genres
                    )
                }.apply {
                    listManga.addAll(this)
                }
                // Shuffling lets the same page show cards in a different order on each load.
                listManga.shuffle()
                // Emits status 3 for an empty page and status 1 otherwise.
                _state.emit(
                    State(
                        list = listManga,
                        status = if (parsedSearch.isEmpty()) 3 else 1,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                _state.emit(
                    State(
                        status = 2,
                        error = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun onCardSwiped(
        direction: Direction,
        card: TinderManga
    ) {
        viewModelScope.launch {
            // Any direction other than `Left` is stored as a like.
            val liked = direction != Direction.Left
            val recent = databaseRepository.getTinderRecentByMangaId(card.mangaId)
            // Passes the existing record's id, or 0 when the manga has no record yet.
            databaseRepository.insertRecent(
                TinderRecentEntity(
                    id = recent?.id ?: 0L,
                    mangaId = card.mangaId,
                    isLiked = liked
                )
            )
        }
    }

    fun onListOver() {
        viewModelScope.launch {
            // Moves to the next page and stamps the time that the cooldown in `loadCompilation`
            // checks.
            page += 1
            preferenceHelper.preferences.edit().putLong("lastCompilation", System.currentTimeMillis()).apply()
            _state.emit(State(status = 3))
        }
    }

    override fun onCleared() {
        // Saves the page so the next instance resumes from it in `init`.
        preferenceHelper.preferences.edit().putInt("tinderPage", page).apply()
    }
}
