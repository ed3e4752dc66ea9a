/*
 * Drives a manga search screen by keeping one immutable PageState in a MutableStateFlow and
 * replacing it through copy inside update lambdas. User input arrives through onAction, which
 * changes that state and then calls restartSearch or loadNextPage. Paging is handed to the
 * scheduler, which init binds to loadPage and whose progress is copied back into the state. Filter
 * lists are fetched on the IO dispatcher into filterJob, and launch arguments run through the same
 * job. One-off navigation and messages go out through effects, while library and category work is
 * forwarded to actionHandler.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration.Companion.milliseconds
import unnamed.SearchPageState as PageState
import unnamed.SearchPager as ActionDispatcher
import unnamed.SearchFilterSet as FilterSet
import unnamed.SearchRetry as Retry
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity as MangaDetails
import unnamed.LibraryIdsSource as ContentPreferences

/**
 * Each LibraryActionHandler override forwards straight to actionHandler, so code that uses this
 * view model as a handler reaches the same delegate that the screen actions use.
 */
class SearchViewModel2(
    val repository: MangaRepository,
    val fetcher: SearchResultLoader,
    val settings: DomainResolver,
    val mapper: PlanRepository,
    contentPreferences: ContentPreferences,
    displayPreferences: DisplayPreferences,
    val scheduler: ActionDispatcher,
    val actionHandler: LibraryActionHandler,
) : BaseViewModel(), LibraryActionHandler {

    /**
     * searchJob and nextPageJob are cancelled before any new load starts, so at most one
     * first-page load and one next-page load are in flight.
     */
    var searchJob: Job? = null
    /**
     * Holds the running next-page load; loadNextPage cancels it before starting another.
     */
    var nextPageJob: Job? = null
    /**
     * Holds the current filter fetch; loadFilters and HandleLaunchArgs cancel and replace it.
     */
    var filterJob: Job? = null
    /**
     * Cancelled whenever a preview is replaced or dismissed.
     */
    var previewJob: Job? = null
    /**
     * Set by HandleLaunchArgs; the initial coroutine in init checks it and skips the default
     * filter load and search.
     */
    var detailRequested = false
    /**
     * The entry waiting for a category choice in the dialog; CategorySelected consumes it and
     * clearPending resets it.
     */
    var pendingItem: LibraryEntry? = null
    /**
     * Started at most once, the first time the category dialog is needed, and then kept for the
     * view model's lifetime.
     */
    var itemCollectJob: Job? = null

    /**
     * displaySettings here is a one-time read; the collector in init keeps it current afterwards.
     */
    val uiState = MutableStateFlow(
        PageState(
            source = defaultSource,
            mode = SearchMode.Browse,
            sortOrder = SortOrder.POPULARITY,
            sortOrders = persistentListOf(SortOrder.POPULARITY),
            filters = null,
            appliedFilters = null,
            queryInput = "",
            query = "",
            visibleFilters = persistentListOf(),
            categories = persistentListOf(),
            page = 1,
            hasNextPage = false,
            isLoading = false,
            isLoadingNextPage = false,
            isLoadingFilters = false,
            error = null,
            isSearchExpanded = false,
            searchHistory = persistentListOf(),
            showSearchHistory = false,
            showFilterSheet = false,
            showSourcePicker = false,
            showCategoryDialog = false,
            sources = persistentListOf(),
            libraryIds = persistentListOf(),
            preview = null,
            displaySettings = displayPreferences.displaySettings.value,
            showReadingProgress = settings.isProgressEnabled(),
            showNotice = !settings.searchNoticeDismissed,
        ),
    )
    val uiStateFlow: StateFlow<PageState> = uiState.asStateFlow()

    /**
     * With replay 1, an extra buffer of 1 and DROP_OLDEST, tryEmit never suspends and never fails.
     * A collector that subscribes late still receives the most recent effect.
     */
    val effects = MutableSharedFlow<SearchEffect>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val effectFlow: SharedFlow<SearchEffect> = effects.asSharedFlow()
    /**
     * Raw search text kept apart from uiState so it can be debounced in init; it is written by
     * setQueryInput and by the actions that clear or restore the text.
     */
    val queryInput = MutableStateFlow("")

    init {
        actionHandler.bindScope(viewModelScope)
        // The loader reads uiState.value each time the pager asks, so every page request uses the
        // source, mode, sort and query current at that moment.
        scheduler.bind(viewModelScope) { page -> loadPage(page, uiState.value) }
        // explore: the pager's progress (its page, next page, loads, error) into the screen state; its manga stay in scheduler.items.
        scheduler.progress
            .onEach { p -> uiState.update { it.copy(page = p.page, hasNextPage = p.hasNextPage, isLoading = p.isLoading, isLoadingNextPage = p.isLoadingNextPage, error = p.error) } }
            .launchIn(viewModelScope)
        // An emission equal to the current source id is ignored, so only a real switch resets the
        // applied filters and reloads. A non-blank query keeps query mode, and filters are dropped
        // because they belong to the old source.
        settings.sourceIdChanges
            .onEach { sourceId ->
                if (sourceId != uiState.value.source.id) {
                    uiState.update {
                        it.copy(
                            source = mapper.getSource(sourceId),
                            mode = if (it.query.isBlank()) SearchMode.Browse else SearchMode.SearchByQuery,
                            appliedFilters = null,
                            visibleFilters = persistentListOf(),
                        )
                    }
                    loadFilters()
                    restartSearch()
                }
            }
            .launchIn(viewModelScope)
        displayPreferences.displaySettings
            .onEach { displaySettings -> uiState.update { it.copy(displaySettings = displaySettings) } }
            .launchIn(viewModelScope)
        contentPreferences.libraryIds
            .distinctUntilChanged()
            .onEach { ids -> uiState.update { it.copy(libraryIds = ids) } }
            .launchIn(viewModelScope)
        // The loading flags are raised before the first load actually runs, so the screen shows
        // progress at once.
        uiState.update { it.copy(isLoading = true, isLoadingFilters = true) }
        viewModelScope.launch {
            // If launch arguments have already been handled by the time this runs, they own the
            // first load and this default one is skipped.
            if (!detailRequested) {
                loadFilters()
                restartSearch()
            }
        }
        repository.searchHistory
            .onEach { history -> uiState.update { it.copy(searchHistory = history) } }
            .launchIn(viewModelScope)
        mapper.sources
            .onEach { sources -> uiState.update { it.copy(sources = sources) } }
            .launchIn(viewModelScope)
        // Text is submitted only after typing has paused for 250 ms. submitQuery ignores blank or
        // unchanged queries, so clearing this flow never starts a search.
        queryInput
            .debounce(250.milliseconds)
            .onEach { input -> submitQuery(input) }
            .launchIn(viewModelScope)
    }

    /**
     * Cancelling both jobs first keeps results from an earlier query or source from landing after
     * the new search begins. scheduler.start is called before every load, and the first page is
     * then loaded on the IO dispatcher.
     */
    fun restartSearch() {
        searchJob?.cancel()
        nextPageJob?.cancel()
        scheduler.start()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            scheduler.loadFirstPage()
        }
    }

    override fun addToLibrary(entry: LibraryEntry) {
        actionHandler.addToLibrary(entry)
    }

    override fun removeFromLibrary(entry: LibraryEntry) {
        actionHandler.removeFromLibrary(entry)
    }

    override fun reorderCategories(categories: List<Category>) {
        actionHandler.reorderCategories(categories)
    }

    override fun updateCategory(category: Category) {
        actionHandler.updateCategory(category)
    }

    override fun bindScope(scope: CoroutineScope) {
        actionHandler.bindScope(scope)
    }

    override fun createCategory(category: Category) {
        actionHandler.createCategory(category)
    }

    /**
     * A selection is any option whose state is non-null, or a range other than both ends at -1.
     * For example, rangeStart -1 with rangeEnd 20 counts as a selection. Without a selection the
     * applied value becomes null, and an applied value equal to the current one returns early with
     * no reload.
     */
    fun applyFilters(filters: FilterSet) {
        val hasSelection = filters.statusOptions.any { it.state != null } ||
            filters.genres.any { it.state != null } ||
            filters.tags.any { it.state != null } ||
            filters.formats.any { it.state != null } ||
            !(filters.rangeStart == -1 && filters.rangeEnd == -1)
        val applied = if (hasSelection) filters else null
        if (applied == uiState.value.appliedFilters) {
            return
        }
        // Filter mode and query mode exclude each other, so applying a selection clears the query.
        // Clearing the selection falls back to query mode if a query is still set.
        uiState.update { state ->
            if (hasSelection) {
                state.copy(
                    mode = SearchMode.SearchByFilter,
                    appliedFilters = filters,
                    queryInput = "",
                    query = "",
                    visibleFilters = visibleFilters(filters, state.filters),
                )
            } else {
                state.copy(
                    mode = if (state.query.isBlank()) SearchMode.Browse else SearchMode.SearchByQuery,
                    appliedFilters = null,
                    visibleFilters = visibleFilters(null, state.filters),
                )
            }
        }
        if (hasSelection) {
            queryInput.update { "" }
        }
        restartSearch()
    }

    /**
     * Called on the IO dispatcher from HandleLaunchArgs. sortOrders must be non-empty because
     * first() is used when the current sort order is not offered. The search restarts only after
     * the filters are known, since the chosen mode depends on them.
     */
    suspend fun searchByTag(args: TagArgs, sortOrders: ImmutableList<SortOrder>) {
        val sourceId = args.sourceId
        uiState.update { state ->
            state.copy(
                source = mapper.getSource(sourceId),
                sortOrder = if (sortOrders.contains(state.sortOrder)) state.sortOrder else sortOrders.first(),
                sortOrders = sortOrders,
                queryInput = "",
                query = "",
                isSearchExpanded = false,
                showSearchHistory = false,
            )
        }
        queryInput.update { "" }
        settings.setCurrentSourceId(sourceId)
        val filters = fetcher.getFilters(sourceId, false)?.toFilterSet()
        var applied: FilterSet? = null
        if (filters != null) {
            // Matching compares trimmed names case-insensitively, so a tag " Action " selects an
            // option named "action". Every match in both genres and tags is set to true.
            val tag = args.tag.trim()
            // Preselect the options whose name matches the requested tag
            val genres = filters.genres.map { option ->
                if (option.name.trim().equals(tag, ignoreCase = true)) option.copy(state = true) else option
            }.toImmutableList()
            val tags = filters.tags.map { option ->
                if (option.name.trim().equals(tag, ignoreCase = true)) option.copy(state = true) else option
            }.toImmutableList()
            // If no option matched, applied stays null and the source is browsed with its filters
            // still available.
            if (genres.any { it.state == true } || tags.any { it.state == true }) {
                applied = filters.copy(genres = genres, tags = tags)
            }
        }
        val mode = if (applied == null) SearchMode.Browse else SearchMode.SearchByFilter
        uiState.update {
            it.copy(
                mode = mode,
                filters = filters,
                appliedFilters = applied,
                visibleFilters = visibleFilters(applied, filters),
                isLoadingFilters = false,
            )
        }
        restartSearch()
    }

    /**
     * The details are applied only while the preview still shows the same manga. If it was
     * dismissed or replaced meanwhile, the state is returned unchanged.
     */
    suspend fun updatePreview(mangaId: Long, details: MangaDetails, isLoading: Boolean) {
        val description = parseDescription(details.description)
        val genres = details.genres.toImmutableList()
        uiState.update { state ->
            val preview = state.preview?.takeIf { it.manga.id == mangaId }
            if (preview != null) {
                state.copy(
                    preview = preview.copy(
                        isLoading = isLoading,
                        description = description,
                        genres = genres,
                        title = details.title.trim(),
                        author = details.author,
                        artist = details.artist,
                        status = details.status,
                        chapterCount = details.chapters.size,
                        isEmpty = false,
                    ),
                )
            } else {
                state
            }
        }
    }

    /**
     * The search restarts before the filters are fetched, because a query search does not use
     * them.
     */
    suspend fun searchByQuery(args: QueryArgs, sortOrders: ImmutableList<SortOrder>) {
        val sourceId = args.sourceId
        val query = args.query
        uiState.update { state ->
            state.copy(
                source = mapper.getSource(sourceId),
                mode = SearchMode.SearchByQuery,
                sortOrder = if (sortOrders.contains(state.sortOrder)) state.sortOrder else sortOrders.first(),
                sortOrders = sortOrders,
                filters = null,
                appliedFilters = null,
                queryInput = query,
                query = query.trim(),
                visibleFilters = persistentListOf(),
                isSearchExpanded = false,
                showSearchHistory = false,
            )
        }
        queryInput.update { query }
        settings.setCurrentSourceId(sourceId)
        restartSearch()
        val filters = fetcher.getFilters(sourceId, false)?.toFilterSet()
        // If filterJob was cancelled while getFilters ran, for example by new launch arguments,
        // this throws, so filters from a stale request never overwrite the state.
        coroutineContext.ensureActive()
        uiState.update {
            it.copy(
                filters = filters,
                visibleFilters = visibleFilters(it.appliedFilters, filters),
                isLoadingFilters = false,
            )
        }
    }

    /**
     * The trimmed text becomes the committed query, while the raw input is kept for the text
     * field. Typing "one " after searching "one" trims to the same query in query mode and returns
     * without reloading.
     */
    fun submitQuery(input: String) {
        val query = input.trim()
        if (query.isBlank()) {
            return
        }
        val state = uiState.value
        if (state.mode == SearchMode.SearchByQuery && state.query == query) {
            return
        }
        uiState.update {
            it.copy(
                mode = SearchMode.SearchByQuery,
                appliedFilters = null,
                queryInput = input,
                query = query,
                visibleFilters = visibleFilters(null, it.filters),
            )
        }
        restartSearch()
    }

    /**
     * Updates both the visible text and the debounced flow; the debounced flow alone decides when
     * a search is submitted.
     */
    fun setQueryInput(input: String) {
        uiState.update { it.copy(queryInput = input) }
        queryInput.update { input }
    }

    fun clearPending() {
        pendingItem = null
        if (uiState.value.showCategoryDialog) {
            uiState.update { it.copy(showCategoryDialog = false) }
        }
    }

    /**
     * Works from the given state snapshot rather than the live state. Filter mode with no applied
     * filters returns SearchPage.EMPTY without a request.
     */
    suspend fun loadPage(page: Int, state: PageState): SearchPage {
        val sourceId = state.source.id
        val sortOrder = state.sortOrder
        return when (state.mode) {
            SearchMode.Browse -> fetcher.search(sourceId, ContentGate.Hidden, BrowseRequest(page, sortOrder, null))

            SearchMode.SearchByQuery -> fetcher.search(
                sourceId,
                ContentGate.Gated,
                QueryRequest(page, state.query.trim(), Int.MAX_VALUE, null),
            )

            SearchMode.SearchByFilter -> {
                val filters = state.appliedFilters ?: return SearchPage.EMPTY
                val remoteFilters = RemoteFilters(
                    filters.statusOptions.map { it.toRemote() },
                    filters.genres.map { it.toRemote() },
                    filters.tags.map { it.toRemote() },
                    filters.formats.map { it.toRemote() },
                    filters.rangeStart,
                    filters.rangeEnd,
                    filters.strictMatch,
                )
                fetcher.search(sourceId, ContentGate.Gated, FilterRequest(remoteFilters, page, sortOrder, null))
            }
        }
    }

    fun onAction(action: SearchAction) {
        when (action) {
            ShowSourcePicker -> uiState.update { it.copy(showSourcePicker = true) }

            is SelectSource -> {
                val sourceId = action.source.id
                uiState.update { it.copy(showSourcePicker = false) }
                // Only the setting is written here; the sourceIdChanges collector in init performs
                // the actual switch and reload.
                if (sourceId != uiState.value.source.id) {
                    settings.setCurrentSourceId(sourceId)
                }
            }

            DismissSourcePicker -> {
                if (uiState.value.showSourcePicker) {
                    uiState.update { it.copy(showSourcePicker = false) }
                }
            }

            // History opens only when the search bar is being expanded, the input is blank and
            // there is saved history.
            ToggleSearch -> uiState.update {
                val expanded = it.isSearchExpanded
                it.copy(
                    isSearchExpanded = !expanded,
                    showSearchHistory = !expanded && it.queryInput.isBlank() && it.searchHistory.isNotEmpty(),
                )
            }

            is QueryChanged -> setQueryInput(action.query)

            SubmitQuery -> submitQuery(uiState.value.queryInput)

            // Restores the committed query into the text field before expanding.
            ExpandSearch -> {
                val query = uiState.value.query
                uiState.update { it.copy(queryInput = query, isSearchExpanded = true) }
                queryInput.update { query }
            }

            // Filter mode is kept if filters are applied, and only a fall back to Browse restarts
            // the search, because filter results do not depend on the query.
            ClearQuery -> {
                uiState.update {
                    it.copy(
                        mode = if (it.appliedFilters == null) SearchMode.Browse else it.mode,
                        queryInput = "",
                        query = "",
                        isSearchExpanded = false,
                        showSearchHistory = false,
                    )
                }
                queryInput.update { "" }
                if (uiState.value.mode == SearchMode.Browse) {
                    restartSearch()
                }
            }

            is SearchFocusChanged -> {
                val focused = action.focused
                // On focus loss the committed query, not the raw input, is saved to history on the
                // IO dispatcher.
                if (!focused) {
                    val query = uiState.value.query.trim()
                    if (!query.isBlank()) {
                        viewModelScope.launch(Dispatchers.IO) {
                            repository.addSearchHistory(query)
                        }
                    }
                }
                uiState.update {
                    it.copy(
                        showSearchHistory = focused && it.queryInput.isBlank() && it.searchHistory.isNotEmpty(),
                    )
                }
            }

            CollapseSearch -> {
                if (uiState.value.isSearchExpanded) {
                    uiState.update { it.copy(isSearchExpanded = false, showSearchHistory = false) }
                }
            }

            is HistoryItemClicked -> {
                val query = action.query
                uiState.update { it.copy(showSearchHistory = false) }
                setQueryInput(query)
                submitQuery(query)
            }

            is DeleteHistoryItem -> viewModelScope.launch(Dispatchers.IO) {
                repository.removeSearchHistory(action.query)
            }

            ClearHistory -> viewModelScope.launch(Dispatchers.IO) {
                repository.clearSearchHistory()
            }

            is SortChanged -> {
                val sortOrder = action.sortOrder
                val state = uiState.value
                // Ignored in query mode because the query request built in loadPage carries no
                // sort order.
                if (sortOrder != state.sortOrder && state.mode != SearchMode.SearchByQuery) {
                    uiState.update { it.copy(sortOrder = sortOrder) }
                    restartSearch()
                }
            }

            is ToggleGenre -> {
                val id = action.id
                val state = uiState.value
                // Works from the applied filters if there are any, otherwise from the available
                // ones, and does nothing before filters have loaded. applyFilters then decides the
                // mode and whether to reload.
                val filters = state.appliedFilters ?: state.filters ?: return
                // Cycles the option through unset -> included -> excluded -> unset
                val genres = filters.genres.map { option ->
                    if (option.id == id) {
                        val next = when (option.state) {
                            null -> true
                            true -> false
                            false -> null
                        }
                        option.copy(state = next)
                    } else {
                        option
                    }
                }
                applyFilters(filters.copy(genres = genres.toImmutableList()))
            }

            is ApplyFilters -> {
                uiState.update { it.copy(showFilterSheet = false) }
                applyFilters(action.filters)
            }

            // Reloads only if filters were actually applied; otherwise it just closes the sheet.
            ResetFilters -> {
                if (uiState.value.appliedFilters != null) {
                    uiState.update {
                        it.copy(
                            mode = if (it.query.isBlank()) SearchMode.Browse else SearchMode.SearchByQuery,
                            appliedFilters = null,
                            visibleFilters = visibleFilters(null, it.filters),
                            showFilterSheet = false,
                        )
                    }
                    restartSearch()
                } else {
                    uiState.update { it.copy(showFilterSheet = false) }
                }
            }

            // The sheet opens only once filters have loaded.
            ShowFilterSheet -> {
                if (uiState.value.filters != null) {
                    uiState.update { it.copy(showFilterSheet = true) }
                }
            }

            DismissFilterSheet -> {
                if (uiState.value.showFilterSheet) {
                    uiState.update { it.copy(showFilterSheet = false) }
                }
            }

            LoadNextPage -> loadNextPage()

            // Refetches the filters only if they are missing and no fetch is running, then
            // restarts the search.
            Retry -> {
                ensureFiltersLoaded()
                restartSearch()
            }

            is OpenManga -> effects.tryEmit(NavigateToManga(action.manga.id))

            is RemoveFromLibrary -> {
                val manga = action.manga
                viewModelScope.launch(Dispatchers.IO) {
                    actionHandler.removeFromLibrary(manga.toLibraryEntry())
                }
            }

            is AddToLibrary -> {
                // With a default category the entry is added directly. Otherwise the categories
                // start streaming into the state, the entry is parked in pendingItem, and the
                // dialog's CategorySelected completes the add.
                val entry = action.manga.toLibraryEntry()
                if (settings.hasDefaultCategory()) {
                    actionHandler.addToLibrary(entry.copy(categoryId = settings.defaultCategoryId()))
                    effects.tryEmit(ShowMessage(AppStrings.addedToLibrary))
                    return
                }
                if (itemCollectJob == null) {
                    itemCollectJob = repository.categories
                        .onEach { categories -> uiState.update { it.copy(categories = categories) } }
                        .launchIn(viewModelScope)
                }
                pendingItem = entry
                uiState.update { it.copy(showCategoryDialog = true) }
            }

            is ShowPreview -> {
                val manga = action.manga
                // The previous fetch is cancelled and a placeholder preview appears at once.
                // updatePreview or onPreviewLoadFailed fills it in once the details fetch returns.
                previewJob?.cancel()
                uiState.update { it.copy(preview = MangaPreview(manga)) }
                previewJob = viewModelScope.launch(Dispatchers.IO) {
                    val details = repository.getMangaDetails(manga)
                    if (details != null) {
                        updatePreview(manga.id, details, false)
                    } else {
                        onPreviewLoadFailed(manga.id)
                    }
                }
            }

            DismissPreview -> {
                previewJob?.cancel()
                uiState.update { it.copy(preview = null) }
            }

            DismissNotice -> {
                // Persisted, so the notice stays hidden in later sessions.
                settings.searchNoticeDismissed = true
                uiState.update { it.copy(showNotice = false) }
            }

            is CategorySelected -> {
                // Without a pending entry nothing is added, but the dialog is still closed.
                val entry = pendingItem
                if (entry != null) {
                    actionHandler.addToLibrary(entry.copy(categoryId = action.category.id))
                    effects.tryEmit(ShowMessage(AppStrings.addedToLibrary))
                }
                clearPending()
            }

            is CreateCategory -> {
                val name = action.name
                actionHandler.createCategory(Category(name, name, name))
            }

            is UpdateCategory -> actionHandler.updateCategory(action.category)

            is ReorderCategories -> actionHandler.reorderCategories(action.categories)

            DismissCategoryDialog -> clearPending()

            OpenSettings -> effects.tryEmit(NavigateToSettings)

            is HandleLaunchArgs -> {
                val args = action.args
                // Setting the flag keeps the default load in init from running if it has not run
                // yet. The old filterJob is cancelled because searchByTag and searchByQuery now
                // own filter loading inside the new job, after the source's sort orders are
                // fetched.
                detailRequested = true
                val sourceId = args.sourceId
                filterJob?.cancel()
                uiState.update { it.copy(isLoading = true, isLoadingFilters = true) }
                filterJob = viewModelScope.launch(Dispatchers.IO) {
                    val sortOrders = fetcher.getSortOrders(sourceId)
                    when (args) {
                        is TagArgs -> searchByTag(args, sortOrders)
                        is QueryArgs -> searchByQuery(args, sortOrders)
                    }
                }
            }
        }
    }

    /**
     * The source id is captured before launching, so the result is fetched for the source that was
     * current when this was called. Any earlier fetch is cancelled first.
     */
    fun loadFilters() {
        filterJob?.cancel()
        val sourceId = uiState.value.source.id
        uiState.update { it.copy(isLoadingFilters = true) }
        filterJob = viewModelScope.launch(Dispatchers.IO) {
            val filters = fetcher.getFilters(sourceId, false)?.toFilterSet()
            uiState.update {
                it.copy(
                    filters = filters,
                    visibleFilters = visibleFilters(it.appliedFilters, filters),
                    isLoadingFilters = false,
                )
            }
        }
    }

    fun startDetailLoad() = loadFilters()

    /**
     * Does nothing when filters are present or a fetch is still active, so repeated retries do not
     * stack fetches.
     */
    fun ensureFiltersLoaded() {
        if (uiState.value.filters == null) {
            val job = filterJob
            if (job == null || !job.isActive) {
                loadFilters()
            }
        }
    }

    /**
     * Only one page is requested at a time: nothing happens while any load runs or when there is
     * no next page. The state snapshot taken here is what the pager receives.
     */
    fun loadNextPage() {
        val state = uiState.value
        if (!state.isLoading && !state.isLoadingNextPage && state.hasNextPage) {
            nextPageJob?.cancel()
            scheduler.start()
            nextPageJob = viewModelScope.launch(Dispatchers.IO) {
                scheduler.loadNextPage(state)
            }
        }
    }

    /**
     * isEmpty becomes true only if neither a description nor genres were already filled in, so
     * partly loaded content stays visible.
     */
    fun onPreviewLoadFailed(mangaId: Long) {
        uiState.update { state ->
            val preview = state.preview?.takeIf { it.manga.id == mangaId }
            if (preview != null) {
                state.copy(
                    preview = preview.copy(
                        isLoading = false,
                        isEmpty = !(preview.description.text.length > 0 || preview.genres.isNotEmpty()),
                    ),
                )
            } else {
                state
            }
        }
    }

    companion object {
        // Selected genres first, then unselected ones, at most 10 in total
        @JvmStatic
        fun visibleFilters(applied: FilterSet?, available: FilterSet?): ImmutableList<FilterOption> {
            // Applied genres take precedence over the source's available ones. For example, 3
            // selected out of 40 gives those 3 plus the first 7 unselected, while 12 selected
            // gives only the first 10 selected.
            val options = applied?.genres ?: (available ?: return persistentListOf()).genres
            val selected = options.filter { it.state != null }
            if (selected.size >= 10) {
                return selected.take(10).toImmutableList()
            }
            val unselected = options.filter { it.state == null }
            return (selected + unselected.take(10 - selected.size)).toImmutableList()
        }
    }
}
