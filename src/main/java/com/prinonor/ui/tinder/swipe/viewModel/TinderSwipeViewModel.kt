package com.prinonor.ui.tinder.swipe.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.tinder.TinderParser
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.TinderManga
import com.yuyakaido.android.cardstackview.Direction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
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
    private val _state = MutableSharedFlow<TinderSwipeState>()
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

    /**
     * What the counter on the swipe page counts: the free likes, or the bought extra swipes.
     */
    enum class Like { HEART, BUFF }

    /**
     * Starts the page's state: the first batch of cards, with what billing reports (nothing is
     * bought or offered here, so both lists are empty).
     */
    fun addSkuFlows() = loadMore()

    /**
     * Loads the next page of cards for the favourites' likeable genres. A failure is only logged.
     */
    fun loadMore() {
        viewModelScope.launch {
            try {
                val currentFilter = filter ?: (parserHelper.getFilter(RuSources.REMANGA.id)
                    ?: throw Exception("Parsed filter is null.")).includeOnly(getLikeableGenres())
                    .also { filter = it }
                val tinderList = tinderParser.searchByFilter(currentFilter, page).map { it.toTinderManga() }
                page++
                _state.emit(TinderSwipeState(tinderList, emptyList(), emptyList()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Records the swipe: right is a like, left a dislike. A manga swiped again keeps one entry.
     */
    fun updateManga(direction: Direction, manga: TinderManga) {
        viewModelScope.launch {
            databaseRepository.tinderRecentDao.deleteTinderRecentByMangaId(manga.mangaId)
            databaseRepository.tinderRecentDao.upsertTinderRecent(
                TinderRecentEntity(0L, manga.mangaId, direction == Direction.Right)
            )
        }
    }

    /**
     * Unlimited for a premium profile or when billing reports a product the profile holds.
     */
    fun getBadgeUnlimited(
        isPremium: () -> Boolean,
        purchases: List<String>,
        purchaseList: List<String>
    ): Boolean = isPremium() || purchaseList.any { it in purchases }

    fun getBadgeName(skuDetailsList: List<String>): Like =
        if (skuDetailsList.isEmpty()) Like.HEART else Like.BUFF

    fun getBadgeCount(skuDetailsList: List<String>): Int = skuDetailsList.size

}
