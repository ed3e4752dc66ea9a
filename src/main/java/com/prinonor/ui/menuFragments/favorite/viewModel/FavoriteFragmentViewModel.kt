/*
 * Holds the favourites screen state and turns stored favourites into a paged list for the grid.
 * Stored favourites joined with their manga, the search results, the favourite state, the chosen
 * collection id and the UI state are combined. The mix is filtered by state and collection, cut to
 * 120 items per page and written back into `_uiState.data`. `_uiState` is both an input and an
 * output of that combine, so a page change re-runs it. Other members expose update-work status and
 * collections, and launch database writes in `viewModelScope`.
 */
package com.prinonor.ui.menuFragments.favorite.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.data.db.mapper.toEntity
import com.prinonor.ui.base.model.FavoriteMangaExtended
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.toModel
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FavoriteFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    val preferenceHelper: SharedPrefHelper,
    private val scheduler: UpdateScheduler
) : ViewModel() {

    private val _uiState = MutableStateFlow(
        FavoriteUiState(
            isLoading = false, currentPage = 1, data = emptyList(), hasMoreData = false, fullDataSize = 0
        )
    )
    val uiState: StateFlow<FavoriteUiState> = _uiState.asStateFlow()

    /**
     * True only while the first work item tagged "updating_oneshot" is RUNNING; no such work gives
     * false.
     */
    val updateState = scheduler.workManager
        .getWorkInfosFlow(WorkQuery.fromTags(listOf("updating_oneshot")))
        .map { infos -> infos.firstOrNull()?.let { it.state == WorkInfo.State.RUNNING } ?: false }

    private val _stateFavorite = MutableStateFlow(FavoriteState.DEFAULT)
    val stateFavorite: StateFlow<FavoriteState> = _stateFavorite.asStateFlow()

    /**
     * Starts from the saved preference; changing it re-runs the paged combine.
     */
    val _stateCurrentCollectionId = MutableStateFlow(preferenceHelper.currentCollectionId)
    val stateCurrentCollectionId: StateFlow<String?> = _stateCurrentCollectionId.asStateFlow()

    private val _query = MutableStateFlow<String?>(null)
    private val stateSearch = MutableStateFlow<List<FavoriteMangaExtended>>(emptyList())

    val readCollectionListFlow = databaseRepository.readCollectionListFlow.map { list ->
        list.map { it.toModel() }
    }

    /**
     * Each favourite row is paired with its manga row, then flattened into one display model;
     * distinctUntilChanged skips repeats of an equal list.
     */
    private val paginatedDataFlow = combine(
        databaseRepository.readFavoriteWithMangaListFlow.map { favoriteWithMangaList ->
            favoriteWithMangaList.map { (fr, mo) ->
                FavoriteMangaExtended(
                    id = fr.id,
                    collectionId = fr.collectionId,
                    name = mo.name,
                    mangaId = fr.mangaId,
                    imgUrl = mo.imgUrl,
                    newChaptersCount = fr.newChaptersCount,
                    urlManga = mo.urlManga, sourceID = mo.source, isNSFW = mo.isNSFW,
                    isLicensed = mo.isLicensed, isDownload = mo.isDownload, progress = mo.progress
                )
            }
        }.distinctUntilChanged(),
        stateSearch,
        _stateFavorite,
        _stateCurrentCollectionId,
        _uiState
    ) { favoriteMangaList, searchMangaList, favoriteState, currentCollectionId, currentState ->
        // The first two states show the favorite list, the others show the search results
        val filteredMangaList = when (favoriteState.ordinal) {
            // Ordinals 0 and 1 of FavoriteState pick the stored favourites; any other ordinal
            // picks the search list.
            0, 1 -> favoriteMangaList
            else -> searchMangaList
        }.let { list ->
            // "all" shows every collection
            if (currentCollectionId != "all") {
                // Any id other than "all" keeps only matching favourites; a null id keeps only
                // those whose collectionId is null.
                list.filter { it.collectionId == currentCollectionId }
            } else list
        }
        // With 300 items, page 2 gives endIndex 240 and shows 240 with more to load; with 200
        // items it shows all 200 and hasMoreData is false.
        val endIndex = 120 * currentState.currentPage
        val pageMangaList = if (endIndex > filteredMangaList.size) filteredMangaList else filteredMangaList.take(endIndex)
        // This update feeds `_uiState` back into the combine; it settles because a StateFlow does
        // not re-emit a value equal to the current one.
        _uiState.update { state ->
            state.copy(
                hasMoreData = endIndex < filteredMangaList.size,
                fullDataSize = filteredMangaList.size,
            )
        }
        pageMangaList
    }.distinctUntilChanged()

    init {
        viewModelScope.launch {
            @OptIn(FlowPreview::class)
            _query.debounce(200L).collect {}
        }
        viewModelScope.launch {
            // Copies each computed page into `uiState.data`, the field the fragment reads.
            paginatedDataFlow.collect { list ->
                _uiState.update { it.copy(data = list) }
            }
        }
    }

    fun search(query: String) {
        _query.value = query
    }

    /**
     * The collection list is a database flow that follows every change, so a refresh has nothing
     * to re-read.
     */
    fun readCollectionList() = Unit

    /**
     * Shows the next 120 favourites (FastScrollerScrollListener calls it at the end of the grid).
     */
    fun loadNextPage() {
        // Raising the page changes `_uiState`, which re-runs the combine and extends the list by
        // up to 120 items.
        _uiState.update { it.copy(currentPage = it.currentPage + 1) }
    }

    /**
     * Reads the manga's info from its source into the database, then calls back; a failed read
     * is only printed and the callback still runs.
     */
    fun loadManga(manga: Manga, onLoaded: () -> Unit) {
        viewModelScope.launch {
            try {
                // Passes the stored info for this manga, which may be null, along with the entity
                // form and the source.
                parserHelper.getMangaInfo(
                    manga.toEntity(), databaseRepository.readMangaInfoByMangaId(manga.mangaId), manga.source
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            onLoaded()
        }
    }

    /**
     * Changing the state switches the combine between favourites and search results.
     */
    fun updateState(state: FavoriteState) {
        _stateFavorite.update { state }
    }

    fun checkFavoriteManga(mangas: Array<FavoriteMangaExtended>) {
        viewModelScope.launch {
            for (manga in mangas) {
                // A favourite with no stored info is skipped whole, so its counter is not reset
                // either.
                val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId) ?: continue
                // Marks every chapter as not new before the favourite's counter is cleared.
                databaseRepository.upsertMangaInfo(
                    mangaInfo.copy(chapters = mangaInfo.chapters.map { it.copy(new = false) })
                )
                // Resetting the counter clears the manga's new chapters
                databaseRepository.updateFavoriteManga(
                    FavoriteMangaEntity(
                        id = manga.id,
                        mangaId = manga.mangaId,
                        collectionId = manga.collectionId,
                        newChaptersCount = manga.newChaptersCount
                    ).copy(newChaptersCount = 0)
                )
            }
        }
    }

    /**
     * Deletes by favourite row id, one after another in a single coroutine.
     */
    fun deleteFavoriteManga(mangas: Array<FavoriteMangaExtended>) {
        viewModelScope.launch {
            for (manga in mangas) {
                databaseRepository.deleteFavoriteMangaById(manga.id)
            }
        }
    }

    /**
     * currentPage counts pages of 120 starting at 1; fullDataSize is the filtered list size before
     * paging, and data holds only the visible prefix.
     */
    data class FavoriteUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<FavoriteMangaExtended>,
        val hasMoreData: Boolean,
        val fullDataSize: Int,
    )
}
