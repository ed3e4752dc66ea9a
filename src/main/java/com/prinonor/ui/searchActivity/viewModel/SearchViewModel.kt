/*
 * Drives a manga search screen: a debounced query flow, filter requests and genre taps all end in
 * search, which cancels running loads, resets paging and fetches page 1 from the current source
 * through the parser helper on the IO dispatcher. loadNextPage reuses the query, filter and source
 * that search stored, so search has to run before paging. Results, loading, errors and paging
 * share one SearchUiState flow. Separate flows carry the search mode, the filter form's load state
 * and whether the query is blank. Search history, collections and favorites go through the
 * database repository.
 */
package com.prinonor.ui.searchActivity.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.mapper.toFavoriteEntity
import com.prinonor.data.db.mapper.toEntity
import com.prinonor.ui.base.model.Manga
import kotlinx.coroutines.withContext
import com.prinonor.data.db.entity.historySearch.HistorySearchEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.FilterRequest
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.toEntity
import com.prinonor.ui.searchActivity.SearchEvent
import com.prinonor.ui.searchActivity.state.StateFilter
import com.prinonor.ui.searchActivity.model.StateSearch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(FlowPreview::class)
class SearchViewModel(
        val databaseRepository: DatabaseRepository,
        val parserHelper: ParserHelper,
        val sourcesHelper: SourcesHelper,
        helper: SharedPrefHelper,
        val censorshipFilter: CensorshipFilter) : ViewModel() {

    /**
     * currentPage starts at 1. search resets it to 1, and loadNextPage raises it by one before
     * each fetch.
     */
    private val _uiState = MutableStateFlow(SearchUiState(currentPage = 1))
    val uiState: StateFlow<SearchUiState> = _uiState.asStateFlow()

    private var updateJob: Job? = null
    /**
     * search sets this inside its coroutine. When it is non-null, later pages come from
     * searchByFilter; when it is null, they come from a text search with currentQuery.
     */
    var _filter: FilterRemote? = null

    val _searchQuery = MutableStateFlow("")
    private val _isQueryBlank = MutableSharedFlow<Boolean>()
    val isQueryBlank = _isQueryBlank.asSharedFlow()

    private var searchJob: Job? = null
    /**
     * Holds the query of the latest search so that loadNextPage can ask for more pages of it.
     */
    private var currentQuery = ""
    /**
     * Assigned in init from the saved source id. It falls back to RuSources.USAGI when no id is
     * saved or getSourceByID returns null.
     */
    var _source: Source

    val _state = MutableStateFlow(StateSearch.EMPTY)
    val state: StateFlow<StateSearch> = _state.asStateFlow()

    val _stateFilter = MutableStateFlow<StateFilter>(StateFilter.Loading)
    val stateFilter: StateFlow<StateFilter> = _stateFilter.asStateFlow()

    init {
        // With debounce(250), only the value left after 250 ms without a change is checked, so
        // typing "nar" quickly yields one search for "nar". collect(::search) passes only the
        // query, so the other parameters keep their defaults: a plain text search on the current
        // source.
        viewModelScope.launch {
            // Blank queries only report their state; non-blank ones start a search
            _searchQuery.debounce(250).filterNot { query ->
                val isBlank = query.isBlank()
                _isQueryBlank.emit(isBlank)
                isBlank
            }.collect(::search)
        }

        _source =
                helper.currentSourceId?.let { sourcesHelper.getSourceByID(it) }
                        ?: RuSources.USAGI
    }

    val readHistory = databaseRepository.readHistorySearchFlowList.map {
        it.map {
            it.toDTO()
        }
    }

    /**
     * Built on first access. With SharingStarted.Lazily, collection starts at the first
     * subscriber, and the flow begins as an empty list.
     */
    val collectionList by lazy {
        databaseRepository.readCollectionListFlow.map {
            it.map {
                it.toDTO()
            }
        }.stateIn(CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO),SharingStarted.Lazily, emptyList())
    }

    fun search(query: String = _searchQuery.value, remote: FilterRemote? = null, search: StateSearch = StateSearch.SEARCH, source: Source = _source) {
        // Cancelling both jobs first keeps an earlier search or page load from appending its
        // results to the new list.
        cancelJobs()
        _state.value = search
        this._source = source
        currentQuery = query
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            this@SearchViewModel._filter = remote
            // Clearing data while the page is reset to 1 makes the first page the whole list.
            // hasMoreData stays false until results arrive.
            _uiState.update { it.copy(isLoading = true, currentPage = 1, data = emptyList(), hasMoreData = false, error = null) }
            try {
                val newData = if (remote != null) {
                    parserHelper.searchByFilter(remote, _uiState.value.currentPage, _source.id)
                } else
                    parserHelper.search(_uiState.value.currentPage, query, _source.id)
                val list = newData.map { it.toDTO() }
                // An empty page sets hasMoreData to false, which is how the end of the results is
                // signalled.
                _uiState.update { it.copy(data = it.data + list, isLoading = false, hasMoreData = list.isNotEmpty()) }

            } catch (e: Exception) {
                e.printStackTrace()
                // A cancellation from cancelJobs is not shown as an error, so the new search alone
                // sets the state.
                if (e !is CancellationException) {
                    _uiState.update { it.copy(isLoading = false, error = e.localizedMessage ?: "Unknown error", hasMoreData = false) }
                }
            }
        }
    }

    // Moves to the next page and appends its results to the current data
    fun loadNextPage() {
        updateJob = viewModelScope.launch(Dispatchers.IO) {
            // The page is raised before the fetch, so the request below reads the new number:
            // after a search this asks for page 2.
            _uiState.update { it.copy(isLoading = true, currentPage = it.currentPage + 1) }
            try {
                val remote = _filter
                val id = _source.id
                val query = currentQuery
                val currentPage = _uiState.value.currentPage
                val newData = if (remote != null) {
                    parserHelper.searchByFilter(remote, currentPage, id)
                } else
                    parserHelper.search(currentPage, query, id)
                val list = newData.map { it.toDTO() }
                // New results are appended after what earlier pages loaded, and any earlier error
                // is cleared.
                _uiState.update { it.copy(isLoading = false, data = it.data + list, hasMoreData = list.isNotEmpty(), error = null) }
            } catch (e: Exception) {
                e.printStackTrace()
                if (e !is CancellationException) {
                    // A failure stops paging by setting hasMoreData to false, and the page counter
                    // keeps the value set above.
                    _uiState.update { it.copy(isLoading = false, hasMoreData = false, error = e.localizedMessage ?: "Unknown error") }
                }
            }
        }
    }

    // A searched title joins the history the filter page lists (NetworkFetcherFetch2 kind 26's body).
    fun insertHistorySearch(query: String) {
        viewModelScope.launch {
            databaseRepository.historySearchDao.insertHistorySearch(HistorySearchEntity(0L, query))
        }
    }

    fun clearHistory() {
        viewModelScope.launch {
            databaseRepository.historySearchDao.deleteHistorySearch()
        }
    }

    fun createCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.upsertCollection(collection.toEntity())
        }
    }

    fun deleteCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.deleteCollection(collection.toEntity())
        }
    }

    // The filter form of the chosen source, as the filter sheet shows it
    var filter: FilterRemote? = null

    private val _searchState = MutableStateFlow(SearchEvent.State(""))
    val searchState: StateFlow<SearchEvent.State> = _searchState.asStateFlow()

    /**
     * SearchManga records the query in searchState and then runs a text search. SearchGenre
     * suspends until the source's filter form has loaded.
     */
    suspend fun execute(request: SearchEvent.Request) {
        when (request) {
            is SearchEvent.Request.SearchManga -> {
                _searchState.value = SearchEvent.State(request.query)
                search(request.query)
            }

            // A genre opens as a filter search with that genre (or tag of that name) included
            is SearchEvent.Request.SearchGenre -> {
                // loadFilters completes before filter is read. If it fails, filter keeps its
                // earlier value, and if that value is null, no search starts.
                loadFilters(_source)
                filter?.let { remote ->
                    remote.genres.find { it.name == request.genre }?.isInclude = true
                    remote.tags.find { it.name == request.genre }?.isInclude = true
                    search(remote = remote, search = StateSearch.GENRE)
                }
            }
        }
    }

    /**
     * Publishes Loading, then either Success with the form or Error with the message. A null form
     * from getFilter counts as an error. On success the form is also stored in filter for
     * updateFilter and genre searches.
     */
    suspend fun loadFilters(source: Source) {
        _stateFilter.value = StateFilter.Loading
        try {
            val remote = parserHelper.getFilter(source.id) ?: throw Exception("Filter is null")
            filter = remote
            _stateFilter.value = StateFilter.Success(remote)
        } catch (e: Exception) {
            e.printStackTrace()
            _stateFilter.value = StateFilter.Error(e.localizedMessage ?: "Unknown error")
        }
    }

    fun updateFilter(request: FilterRequest) {
        // Year text that is not an integer becomes -1, so "" gives -1 and "2010" gives 2010.
        // isYearEnable is copied from the loaded form, or false if none has loaded.
        val remote = FilterRemote(
            types = request.typeList,
            genres = request.genreList,
            tags = request.tagList,
            statuses = request.statusList,
            yearFrom = request.yearFrom.toIntOrNull() ?: -1,
            yearTo = request.yearTo.toIntOrNull() ?: -1,
            isYearEnable = filter?.isYearEnable ?: false
        )
        search(remote = remote, search = StateSearch.FILTER)
    }

    suspend fun favoriteManga(favoriteManga: FavoriteManga) {
        databaseRepository.insertFavoriteManga(favoriteManga.toFavoriteEntity())
    }

    // Loads the manga's details and chapters, then opens it
    suspend fun addChapter(manga: Manga, action: () -> Unit) {
        try {
            // Errors here are only printed, so action still runs even when the details could not
            // be fetched.
            parserHelper.getMangaInfo(manga.toEntity(), null, manga.source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The callback runs on the main thread, whichever dispatcher the caller was using.
        withContext(Dispatchers.Main) { action() }
    }

    /**
     * Called at the start of every search, so only one search or page load updates uiState at a
     * time.
     */
    fun cancelJobs() {
        searchJob?.cancel()
        updateJob?.cancel()
    }

    /**
     * data is a List<Any> that holds the toDTO results of both the text search and the filter
     * search.
     */
    data class SearchUiState(
            val isLoading: Boolean = false,
            val currentPage: Int,
            val data: List<Any> = emptyList(),
            val hasMoreData: Boolean = false,
            val error: String? = null
    )
}
