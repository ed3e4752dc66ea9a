/*
 * Drives a manga search screen by running paged searches against the selected source through
 * ParserHelper, using either a text query or a remote filter, and publishing the results as flows.
 * search resets paging, stores the query, filter and source, and emits loading, success or error
 * on stateSearch. updateData then fetches the following page with the same stored query or filter
 * and emits on stateUpdate. Both run on the IO dispatcher and are kept as jobs, so a new search
 * cancels any pending search or page load. Filters are loaded into _filter and stateFilter, and
 * repository calls store search history, favorites and the current source.
 */
package com.prinonor.viewModel.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.ext.removeNSFW
import com.prinonor.data.ext.toDTO
import com.prinonor.data.ext.toEntity
import com.prinonor.data.ext.toFavorite
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.HistorySearch
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.searchActivity.model.StateSearch
import com.prinonor.ui.base.model.State
import com.prinonor.viewModel.model.StateStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class SearchViewModel(
    val sourcesHelper: SourcesHelper,
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
    private val preferenceHelper: PreferenceHelper
) : ViewModel() {

    /**
     * Holds the screen mode; search sets it from newState, for example GENRE when the search is
     * started by searchByExtra.
     */
    private val _state = MutableStateFlow(StateSearch.EMPTY)
    val state = _state.asStateFlow()

    /**
     * These shared flows have no replay, so a result emitted while nothing is collecting is
     * dropped rather than kept for a later collector.
     */
    private val _stateSearch = MutableSharedFlow<State<List<Manga>>>()
    val stateSearch = _stateSearch.asSharedFlow()

    private val _stateUpdate = MutableSharedFlow<State<List<Manga>>>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    /**
     * Stays EMPTY until loadFilter or searchByExtra publishes a filter.
     */
    private val _stateFilter = MutableStateFlow(State<FilterRemote>(status = StateStatus.EMPTY))
    val stateFilter = _stateFilter.asStateFlow()

    /**
     * Holds the last loaded filter with NSFW entries removed unless full access is granted;
     * searchByExtra changes its include flags in place.
     */
    var _filter: FilterRemote? = null

    val readHistory = databaseRepository.readHistorySearchFlowList.map { list ->
        list.map { HistorySearch(it.id, it.history) }
    }

    /**
     * Number of the last page loaded for the current search; updateData requests the page after
     * it.
     */
    private var page = 1
    private var searchQuery = ""
    private var searchFilter: FilterRemote? = null
    /**
     * Used until initializeSource or a search with newSource replaces it.
     */
    private var source: Source = RuSources.READMANGA
    private var searchJob: Job? = null
    private var updateJob: Job? = null

    /**
     * The query defaults to the previous searchQuery, so search() repeats the last query. The
     * filter defaults to null, which drops a previous filter unless one is passed again.
     */
    fun search(
        query: String = searchQuery,
        filter: FilterRemote? = null,
        newState: StateSearch = StateSearch.SEARCH,
        newSource: Source = this.source
    ) {
        // Stops earlier search and page-load jobs before the fields they read are replaced.
        cancelJobs()
        _state.value = newState
        this.source = newSource
        searchQuery = query
        searchFilter = filter
        // Each new search starts from the first page, and updateData continues from this page value.
        page = 1
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            _stateSearch.emit(State(status = StateStatus.LOADING))
            try {
                val result = if (filter != null) {
                    parserHelper.searchByFilter(filter, page, this@SearchViewModel.source.name)
                } else {
                    parserHelper.search(page, searchQuery, this@SearchViewModel.source.name)
                }

                val resultDTO = result.map { it.toDTO() }
                _stateSearch.emit(State(resultDTO, StateStatus.SUCCESS))
            } catch (e: Exception) {
                e.printStackTrace()
                // A cancellation from a newer search is only logged, not shown as an error;
                // kotlinx CancellationException is this same JVM class.
                if (e !is CancellationException) {
                    _stateSearch.emit(State(status = StateStatus.ERROR, errorMessage = e.localizedMessage ?: "Unknown error"))
                }
            }
        }
    }

    fun cancelJobs() {
        searchJob?.cancel()
        updateJob?.cancel()
    }

    fun deleteHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.deleteHistorySearch()
        }
    }

    /**
     * Loads the stored source in the background and keeps the current one when none is stored; a
     * search started before this finishes still uses the old source.
     */
    fun initializeSource() {
        viewModelScope.launch(Dispatchers.IO) {
            source = databaseRepository.readCurrentSource()?.source ?: return@launch
        }
    }

    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch(Dispatchers.IO) {
            val favoriteManga =
                manga.toFavorite()
                    .toEntity()
            databaseRepository.insertFavoriteManga(favoriteManga)
        }
    }

    fun insertHistorySearch(query: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val historySearch = HistorySearch(
                id = 0L,
                history = query
            )
            val historySearchEntity = HistorySearchEntity(historySearch.id, historySearch.history)
            databaseRepository.insertHistorySearch(historySearchEntity)
        }
    }

    /**
     * A null filter from the parser is turned into an exception, so that case ends in the ERROR
     * state instead of a SUCCESS with no data.
     */
    fun loadFilter(source: Source) {
        viewModelScope.launch(Dispatchers.IO) {
            _stateFilter.emit(State(status = StateStatus.LOADING))
            try {
                _filter = parserHelper.getFilter(source.name)?.removeNSFW(preferenceHelper.isFullAccess())
                    ?: throw Exception("Filter is null")
                _stateFilter.emit(State(_filter, StateStatus.SUCCESS))
            } catch (e: Exception) {
                e.printStackTrace()
                _stateFilter.emit(State(status = StateStatus.ERROR, errorMessage = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    /**
     * Reads the stored manga info and the most recent chapter, asks the parser for fresh info, and
     * passes a chapter URL to action on the main thread. If the parser returns null, action is not
     * called.
     */
    fun readNow(
        manga: Manga,
        action: (String) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val currentMangaInfoNotDTO = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val recentMangaChapter =
                    databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                val result = parserHelper.getMangaInfo(
                    manga = manga.toEntity(),
                    currentMangaInfo = currentMangaInfoNotDTO,
                    sourceName = manga.source
                )

                result?.let { mangaInfo ->
                    // Without a recently read chapter, the last chapter of the list is opened
                    val chapterUrl = recentMangaChapter?.url ?: mangaInfo.chapters.last().url
                    withContext(Dispatchers.Main) {
                        action(chapterUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the filter for the current source and marks the first genre and the first tag whose
     * name equals extra.genre as included. It then publishes the filter and runs a GENRE search
     * with it. A null filter ends the call without emitting anything.
     */
    fun searchByExtra(extra: BaseIntentExtra) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _filter = parserHelper.getFilter(source.name)?.removeNSFW(preferenceHelper.isFullAccess()) ?: return@launch
                _filter?.genres?.find { it.name == extra.genre }?.let { genre ->
                    genre.isInclude = true
                }
                _filter?.tags?.find { it.name == extra.genre }?.let { tag ->
                    tag.isInclude = true
                }
                _stateFilter.emit(State(_filter, StateStatus.SUCCESS))
                // This coroutine is not tracked as searchJob or updateJob, so the cancelJobs
                // inside search does not cancel it.
                withContext(Dispatchers.Main) {
                    search(filter = _filter, newState = StateSearch.GENRE)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                _stateFilter.emit(State(status = StateStatus.ERROR, errorMessage = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    /**
     * nextPage is fixed when the call is made: after a search, page is 1, so page 2 is requested.
     * page becomes 2 only after the results are emitted, so a failed load asks for page 2 again on
     * the next call.
     */
    fun updateData() {
        val nextPage = page + 1
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            _stateUpdate.emit(State(status = StateStatus.LOADING))
            try {
                // The filter of the last search, if any, takes precedence over searchQuery.
                val filter = searchFilter
                val result = if (filter != null) {
                    parserHelper.searchByFilter(filter, nextPage, source.name)
                } else {
                    parserHelper.search(nextPage, searchQuery, source.name)
                }

                val resultDTO = result.map { it.toDTO() }
                // An empty page is reported as EMPTY rather than SUCCESS, but page still advances.
                val status = if (resultDTO.isNotEmpty()) StateStatus.SUCCESS else StateStatus.EMPTY
                _stateUpdate.emit(State(resultDTO, status))
                page = nextPage
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    _stateUpdate.emit(State(status = StateStatus.ERROR, errorMessage = e.localizedMessage ?: "Unknown error"))
                }
            }
        }
    }
}
