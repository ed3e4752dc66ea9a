/*
 * Drives a manga reader screen. It loads a manga's details, opens a chapter into a page list built
 * from local files or fetched image URLs, and publishes what the screen draws as one ReaderUiState
 * StateFlow plus one-shot ReaderEffects. The screen reports actions through onEvent, which updates
 * that state, saves reading progress and history on the IO dispatcher, loads neighbouring chapters
 * as the reader nears either end, and drives interstitial ads on resume and close. openChapter
 * resets the page list and the adjacent-loading flags before each load, and loadAdjacent then
 * inserts neighbours into that same list. The chapter, page and error dialog are kept in
 * SavedStateHandle so the screen reopens where it was.
 */
package unnamed

import android.net.Uri
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.toDuration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import okio.FileSystem
import okio.Path.Companion.toPath
// rvm: the reader's names (unnamed/reader; several mean other things in unnamed/), the services under the names this file gives them
import com.prinonor.data.parser.helper.ParserHolder as MangaSource
import unnamed.reader.ReaderPreferences as UserSettings
import unnamed.reader.ReaderStore as MangaRepository
import unnamed.sources.PageImage
import unnamed.reader.AccountRepository
import unnamed.reader.AdjacentChapterLoader
import unnamed.reader.AdjacentRequest
import unnamed.reader.AdsAvailabilityChanged
import unnamed.reader.AdSettings
import unnamed.reader.AutoScrollButtonMoved
import unnamed.reader.AutoScrollSpeedChanged
import unnamed.reader.AutoScrollState
import unnamed.reader.ChapterDownloader
import unnamed.reader.ChapterDownloaderImpl
import unnamed.reader.chapterIndex
import unnamed.reader.ChapterList
import unnamed.reader.chapterListItem
import unnamed.reader.ChapterReadingInfo
import unnamed.reader.ChapterSheet
import unnamed.reader.ChapterUiText
import unnamed.reader.CloseReaderEffect
import unnamed.reader.CloseRequested
import unnamed.reader.copy
import unnamed.reader.cropBorders
import unnamed.reader.DefaultImageFetcher
import unnamed.reader.DismissErrorDialog
import unnamed.reader.DismissSheet
import unnamed.reader.display
import unnamed.reader.DisplaySettings
import unnamed.reader.DisplaySettingsChanged
import unnamed.reader.EdgeTapped
import unnamed.reader.errorChapterIndex
import unnamed.reader.ErrorDialog
import unnamed.reader.errorDialog
import unnamed.reader.ErrorPage
import unnamed.reader.ErrorSource
import unnamed.reader.ErrorUiText
import unnamed.reader.fetchUrls
import unnamed.reader.FileImageLoader
import unnamed.reader.GestureHint
import unnamed.reader.gestureHint
import unnamed.reader.GestureHintDismissed
import unnamed.reader.HistoryEntry
import unnamed.reader.ImageFetcher
import unnamed.reader.InterstitialController
import unnamed.reader.InterstitialLoader
import unnamed.reader.InterstitialShown
import unnamed.reader.isMenuVisible
import unnamed.reader.isNew
import unnamed.reader.isOnlineChapter
import unnamed.reader.isPremium
import unnamed.reader.isRightToLeft
import unnamed.reader.isWebtoon
import unnamed.reader.itemKey
import unnamed.reader.JumpToImage
import unnamed.reader.keepScreenOn
import unnamed.reader.LoadedChapter
import unnamed.reader.loadError
import unnamed.reader.LoadErrorHandler
import unnamed.reader.LoadingUiText
import unnamed.reader.localPath
import unnamed.reader.NoInternetError
import unnamed.reader.NoNextChapterUiText
import unnamed.reader.NoPreviousChapterUiText
import unnamed.reader.notice
import unnamed.reader.OpenChapter
import unnamed.reader.OpenChapterSheet
import unnamed.reader.OpenSettingsSheet
import unnamed.reader.PageChanged
import unnamed.reader.pageGridOf
import unnamed.reader.pageImageKey
import unnamed.reader.PageIndicator
import unnamed.reader.pageIndicator
import unnamed.reader.PageJumpState
import unnamed.reader.PagePreloader
import unnamed.reader.PageSetInfo
import unnamed.reader.parseReaderSettings
import unnamed.reader.ReachedEdge
import unnamed.reader.ReaderEffect
import unnamed.reader.ReaderEvent
import unnamed.reader.ReaderPage
import unnamed.reader.ReaderPageList
import unnamed.reader.ReaderPaused
import unnamed.reader.ReaderResumed
import unnamed.reader.ReaderSettings
import unnamed.reader.readerSettings
import unnamed.reader.ReaderSettingsChanged
import unnamed.reader.ReaderSettingsEntity
import unnamed.reader.ReadingTracker
import unnamed.reader.ReloadReaderSettings
import unnamed.reader.scale
import unnamed.reader.ScrollDirection
import unnamed.reader.ScrollRequest
import unnamed.reader.scrollRequest
import unnamed.reader.ScrollRequestHandled
import unnamed.reader.ScrollToCurrentPage
import unnamed.reader.SelectSheetTab
import unnamed.reader.SettingsSheet
import unnamed.reader.SheetTab
import unnamed.reader.sheetTab
import unnamed.reader.ShowErrorDialog
import unnamed.reader.ShowExitInterstitialEffect
import unnamed.reader.ShowInterstitialEffect
import unnamed.reader.ShowLoadErrorEffect
import unnamed.reader.showPageNumber
import unnamed.reader.StartAutoScroll
import unnamed.reader.StopAutoScroll
import unnamed.reader.tapNavigation
import unnamed.reader.TinderPage
import unnamed.reader.title
import unnamed.reader.toEntity
import unnamed.reader.ToggleAutoScrollPause
import unnamed.reader.ToggleMenu
import unnamed.reader.TurnPageEffect
import unnamed.reader.UiText
import unnamed.reader.unreadCount
import unnamed.reader.UrlPage

/**
 * Holds the reading session of the manga with id mangaId. Work runs in viewModelScope and stops
 * when the ViewModel is cleared, except the read-chapter deletion that onCleared starts.
 */
class ReaderViewModel(
    private val mangaId: Long,
    private val mangaKey: String,
    private val savedStateHandle: SavedStateHandle,
    interstitialLoader: InterstitialLoader,
    private val mangaRepository: MangaRepository,
    private val dataSource: MangaSource,
    private val settings: UserSettings,
    private val readingTracker: ReadingTracker,
    private val networkMonitor: NetworkMonitor,
    accountRepository: AccountRepository,
    imageFetcher: ImageFetcher,
    private val chapterDownloader: ChapterDownloader,
    adSettings: AdSettings,
    private val loadErrorHandler: LoadErrorHandler,
) : ViewModel() {

    /**
     * The last TinderPage reached, kept apart from uiState.currentPage, which can also be a
     * transition or error page; the Pages tab grid is built from this one, and openChapter clears
     * it.
     */
    private var currentPage: TinderPage? = null
    /**
     * True while loadAdjacent runs; publishState turns it into LoadingUiText.
     */
    private var isLoadingAdjacent = false
    /**
     * A short-lived message from enterFallback that outranks every other notice until overrideJob
     * clears it.
     */
    private var stateOverride: UiText? = null
    private var overrideJob: Job? = null
    /**
     * The offline notice set by onLoadErrorIsNoInternet; it is cleared whenever a chapter or an
     * adjacent chapter starts loading.
     */
    private var pendingState: ErrorUiText? = null
    /**
     * Timer that hides the menu after the last gesture hint is dismissed; each dismissal replaces
     * it.
     */
    private var gestureHintJob: Job? = null
    /**
     * Running chapter load; openChapter cancels it and the adjacent job, and ReachedEdge shows no
     * edge message while either is active.
     */
    private var chapterJob: Job? = null
    private var adjacentJob: Job? = null
    /**
     * Stamped on each ScrollRequest, so two requests for the same page still differ and
     * ScrollRequestHandled clears only the matching one.
     */
    private var scrollRequestId = 0L

    private val pagePreloader: PagePreloader = (imageFetcher as DefaultImageFetcher).let { fetcher ->
        PagePreloader(fetcher.context, fetcher.imageCache, fetcher.requestFactory, viewModelScope)
    }
    private val pageJump = PageJumpState()
    /**
     * Assigned in the init block below, because the first state needs values read from settings
     * and savedStateHandle.
     */
    private val _uiState: MutableStateFlow<ReaderUiState>

    init {
        val defaults = DisplaySettings(true, true, true, false, true, true, 1.0f, null)
        val fromSettings = defaults.copy(
            showPageNumber = settings.showPageNumber,
            autoLoadAdjacent = settings.autoLoadAdjacent,
            keepScreenOn = settings.keepScreenOn,
            volumeKeyNavigation = settings.volumeKeyNavigation,
            autoScrollEnabled = settings.autoScrollEnabled,
            settingsGestureEnabled = settings.settingsGestureEnabled,
        )
        // Stored speed is kept between 0.5 and 3.0 in steps of 0.1
        val speed = (settings.autoScrollSpeed * 10.0f).roundToInt().coerceIn(5, 30) / 10.0f
        val buttonOffset = Offset(settings.autoScrollButtonX, settings.autoScrollButtonY)
        // A stored speed of 1.26 becomes 12.6, rounds to 13 and is shown as 1.3, while 4.0 clamps
        // to 30 and gives 3.0. A NaN in either button coordinate gives no button offset.
        val display = fromSettings.copy(
            autoScrollSpeed = speed,
            autoScrollButtonOffset = if (!buttonOffset.x.isNaN() && !buttonOffset.y.isNaN()) buttonOffset else null,
        )
        // A message saved by setError outlives process death; the dialog is rebuilt from it, with
        // an empty URL if none was kept.
        val errorMessage = savedStateHandle.get<String>("errorMessage")
        val errorDialog = if (errorMessage == null) {
            null
        } else {
            ErrorDialog(errorMessage, savedStateHandle.get<String>("errorUrl") ?: "")
        }
        // Starts with an empty page list, the display settings built above, SheetTab.Pages as the
        // sheet tab and the restored error dialog.
        _uiState = MutableStateFlow(
            ReaderUiState(
                true, null, null, null, false, null, null, persistentListOf(), null, null, null, null, null,
                display, true, null, SheetTab.Pages, errorDialog, null, null,
            )
        )
    }

    /**
     * Must stay below the init block: Kotlin runs initializers in text order, so _uiState has to
     * be assigned before asStateFlow reads it.
     */
    val uiState: StateFlow<ReaderUiState> = _uiState.asStateFlow()
    /**
     * Manga details from the repository. They stay null until the loading coroutine in the next
     * init block finishes, and the loaders return early while they are null.
     */
    private val _manga = MutableStateFlow<MangaDetails?>(null)
    private val _pageDetails = MutableStateFlow<TinderPage?>(null)
    val pageDetails: StateFlow<TinderPage?> = _pageDetails.asStateFlow()
    /**
     * No replay and one extra slot that drops the oldest, so emit never suspends; an effect
     * emitted while no collector is subscribed is not kept.
     */
    private val _effects = MutableSharedFlow<ReaderEffect>(0, 1, BufferOverflow.DROP_OLDEST)
    val effects: SharedFlow<ReaderEffect> = _effects.asSharedFlow()
    /**
     * Pages of the open chapter and of any chapters inserted next to it; nextTransition and
     * previousTransition give its UrlPage transitions. openChapter replaces it.
     */
    private var pageList = ReaderPageList()
    private val adjacentLoader = AdjacentChapterLoader().apply { allowLoad = true }
    /**
     * The chapter whose read mark was last triggered. It is -1 before any chapter opens, and
     * openChapter ignores that value, so a reconnect with nothing opened does nothing.
     */
    private var lastChapterIndex = -1
    /**
     * Two locks: saveManga serializes the manga writes and saveHistory serializes the history
     * writes.
     */
    private val saveMutex = Mutex()
    private val historyMutex = Mutex()
    /**
     * The ad controller. Its three callbacks only queue effects: show a regular interstitial, show
     * the exit interstitial, or close the reader.
     */
    private val interstitials = InterstitialController(
        interstitialLoader,
        AdSettings.interstitialUnit,
        viewModelScope,
        { interstitial -> sendEffect(ShowInterstitialEffect(interstitial)) },
        { interstitial -> sendEffect(ShowExitInterstitialEffect(interstitial)) },
        { sendEffect(CloseReaderEffect) },
    )

    init {
        // Registers onLoadErrorIsNoInternet as loadErrorHandler's callback, bound to
        // viewModelScope.
        loadErrorHandler.observe(viewModelScope, ::onLoadErrorIsNoInternet)
        (networkMonitor as NetworkMonitorImpl).isConnected
            .onEach { connected ->
                if (connected && _uiState.value.loadError is NoInternetError) {
                    // Retries the last chapter when the connection returns, but only while the
                    // current load error is the no-internet one.
                    openChapter(lastChapterIndex, null)
                }
            }
            .launchIn(viewModelScope)
        // A premium account turns ads off: isPremium true is reported as
        // AdsAvailabilityChanged(false).
        accountRepository.isPremium
            .onEach { isPremium -> onEvent(AdsAvailabilityChanged(!isPremium)) }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            // Written from the IO dispatcher; MutableStateFlow accepts writes from any thread.
            _manga.value = mangaRepository.getDetails(mangaId)
            // rvm: the chapter and page PageChanged saved (the route's arguments) open once the manga is loaded
            val chapterUrl = savedStateHandle.get<String>("chapterUrl")
            // This is -1 when no chapter has the saved URL or the manga details came back null.
            val savedIndex = _manga.value?.chapters?.indexOfFirst { it.url == chapterUrl } ?: -1
            if (chapterUrl != null && savedIndex >= 0) {
                // The saved page is 1-based, so page 5 opens index 4; with no saved page,
                // openChapter uses the chapter's last read page.
                withContext(Dispatchers.Main) { openChapter(savedIndex, savedStateHandle.get<Int>("page")?.minus(1)) }
            }
        }
    }

    /**
     * Applies new reader settings and scrolls back to the current page when the layout switches
     * between webtoon and paged mode. Auto-scroll exists only in webtoon mode, so leaving it drops
     * the auto-scroll state. The gesture hint is recomputed because its choice depends on that
     * mode. The first load has no previous settings and does not scroll.
     */
    private fun updateReaderSettings(readerSettings: ReaderSettings) {
        val isWebtoon = readerSettings.isWebtoon
        val previous = _uiState.getAndUpdate { state ->
            withGestureHint(
                state.copy(
                    readerSettings = readerSettings,
                    autoScroll = if (isWebtoon) state.autoScroll else null,
                )
            )
        }
        val old = previous.readerSettings
        if (old != null && old.isWebtoon != isWebtoon) {
            scrollToCurrentPage()
        }
    }

    /**
     * Records a failed chapter load in the state and tells the user. loadErrorHandler classifies
     * the error, and a chapter whose localPath is null or blank counts as online. A no-internet
     * error becomes a notice instead of the dialog effect. Any other error sends
     * ShowLoadErrorEffect with the exception message (or "Unknown error") and the chapter URL, or
     * an empty URL for an index outside the list.
     */
    private fun onChapterLoadError(index: Int, exception: Exception, source: ErrorSource) {
        exception.printStackTrace()
        val error = loadErrorHandler.classify(exception, source)
        val localPath = _manga.value?.chapters?.getOrNull(index)?.localPath
        val isOnline = localPath == null || localPath.isBlank()
        _uiState.update {
            it.copy(
                isLoading = false,
                loadError = error,
                errorChapterIndex = index,
                isOnlineChapter = isOnline,
            )
        }
        // Lets an open chapter sheet fill in a chapter list or page grid it did not have yet.
        refreshChapterSheet()
        if (error is NoInternetError) {
            onLoadErrorIsNoInternet()
            return
        }
        val message = exception.message ?: "Unknown error"
        val url = _manga.value?.chapters?.getOrNull(index)?.url ?: ""
        sendEffect(ShowLoadErrorEffect(error, ErrorDialog(message, url)))
    }

    /**
     * Shows the offline notice only over pages already on screen; with an empty page list, the
     * loadError in the state is the only sign. It is called from onChapterLoadError and through
     * loadErrorHandler.
     */
    fun onLoadErrorIsNoInternet() {
        if (pageList.items.isEmpty()) return
        pendingState = ErrorUiText(_uiState.value.isOnlineChapter)
        publishState()
    }

    /** Shows [message] for a short time instead of the regular notice. */
    private fun enterFallback(message: UiText) {
        // Cancelling the previous timer gives the newest message its full LOAD_TIMEOUT; otherwise
        // an older timer could clear it early.
        overrideJob?.cancel()
        stateOverride = message
        publishState()
        overrideJob = viewModelScope.launch {
            delay(LOAD_TIMEOUT)
            stateOverride = null
            publishState()
        }
    }

    /** Applies [transform] to the chapter list and saves the manga if the list changed. */
    private suspend fun updateChapters(
        transform: (List<ChapterReadingInfo>) -> List<ChapterReadingInfo>,
    ): MangaDetails? {
        // Set inside the update lambda, which MutableStateFlow.update may run more than once under
        // contention. Each run resets it, so the value left here comes from the run that was
        // stored.
        var updated: MangaDetails? = null
        _manga.update { manga ->
            if (manga == null) {
                updated = null
                null
            } else {
                val chapters = manga.chapters
                val newChapters = transform(chapters)
                // Identity, not equality: a transform signals "no change" by returning the very
                // list it received. Then nothing is saved and null is returned.
                if (newChapters === chapters) {
                    updated = null
                    manga
                } else {
                    manga.copy(chapters = newChapters).also { updated = it }
                }
            }
        }
        val result = updated ?: return null
        saveManga()
        return result
    }

    /** Publishes the transient notice, the loading notice or the error notice, in that order. */
    private fun publishState() {
        _uiState.update { state ->
            val text = stateOverride ?: (if (isLoadingAdjacent) LoadingUiText else null) ?: pendingState
            state.copy(notice = text)
        }
    }

    /** Records the chapter in the history and marks it as read. */
    private suspend fun markChapterRead(index: Int) {
        // saveHistory returns null for an index outside the chapter list, and then nothing is
        // marked.
        val chapter = saveHistory(index) ?: return
        val manga = mangaRepository.mangaDao.getById(mangaId)
        if (manga != null) {
            val unread = manga.unreadCount
            // The manga's unread counter drops by one only for a chapter still flagged new,
            // checked before the flag is cleared below, and it never goes below zero.
            if (unread != 0 && chapter.isNew) {
                mangaRepository.updateMangas(manga.copy(unreadCount = unread - 1))
            }
        }
        // Returns the same list when the chapter is already not new, so updateChapters skips the
        // save.
        updateChapters { chapters ->
            if (chapters.getOrNull(index)?.isNew != true) {
                chapters
            } else {
                chapters.mapIndexed { i, item -> if (i == index) item.copy(isNew = false) else item }
            }
        }
    }

    /**
     * Writes the chapter, as the chapter list holds it now (with the page reached), into the history; one write at a
     * time, each reading the list inside the lock, so a later write never stores an older chapter.
     */
    private suspend fun saveHistory(index: Int): ChapterReadingInfo? = historyMutex.withLock {
        val chapter = _manga.value?.chapters?.getOrNull(index) ?: return null
        // The new entry reuses the id of the manga's latest history entry, or 0 when there is
        // none, so the upsert targets that entry.
        val history = mangaRepository.historyDao.getLatest(mangaId)
        val entry = HistoryEntry(
            history?.id ?: 0L,
            mangaId,
            chapter,
            Clock.System.now().toEpochMilliseconds(),
        )
        mangaRepository.historyDao.upsert(entry)
        chapter
    }

    /**
     * The page reached, as the program's ProgressEmitter records it on a page change (ListItemUpdater): the chapter's
     * progress (page / pages, 1-based) only moves forward, its last page read follows the reader; a change is saved
     * with the chapter list and goes into the history.
     */
    private suspend fun recordPage(page: TinderPage) {
        val index = page.info.chapterIndex
        val number = page.index + 1
        // Page index 4 of a 20-page chapter gives number 5 and progress 0.25. Going back to index
        // 2 keeps 0.25 but sets lastReadPage to 3, and index 19 gives 1.0, which marks the chapter
        // read.
        val progress = number.toFloat() / page.pages.size
        updateChapters { chapters ->
            val chapter = chapters.getOrNull(index)
            // Nothing changes when progress would not grow and the last page read is already this
            // one. updateChapters then returns null and the elvis return skips the history write.
            if (chapter == null || (progress <= chapter.progress && chapter.lastReadPage == number)) {
                chapters
            } else {
                chapters.mapIndexed { i, item ->
                    if (i != index) item
                    // A chapter read to its end is read (its flag, which the chapter lists and Read now go by).
                    else item.copy(progress = maxOf(item.progress, progress), lastReadPage = number).also { if (it.progress >= 1f) it.setRead() }
                }
            }
        } ?: return
        saveHistory(index)
    }

    /**
     * Picks the gesture hint to show. Navigator and SettingsGesture are never replaced here, and
     * an auto-scroll hint is kept while auto-scroll is available (webtoon layout with auto-scroll
     * enabled). Otherwise Navigator shows until it is marked shown, then AutoScrollGesture if
     * auto-scroll is available and its hint is unseen, else no hint. Example: leaving webtoon mode
     * while AutoScrollButton shows, with the navigator hint seen, clears the hint.
     */
    private fun withGestureHint(state: ReaderUiState): ReaderUiState {
        val readerSettings = state.readerSettings
        val autoScrollAvailable = readerSettings != null && readerSettings.isWebtoon && state.display.autoScrollEnabled
        val current = state.gestureHint
        val hint = if (current != GestureHint.Navigator && current != GestureHint.SettingsGesture &&
            (current == null || !autoScrollAvailable)
        ) {
            if (settings.navigatorHintShown) {
                if (!settings.autoScrollHintShown && autoScrollAvailable) GestureHint.AutoScrollGesture else null
            } else {
                GestureHint.Navigator
            }
        } else {
            current
        }
        return state.copy(gestureHint = hint)
    }

    override fun onCleared() {
        if (settings.deleteReadChapters) {
            val manga = _manga.value
            if (manga != null) {
                // Uses a new scope instead of viewModelScope, which is cancelled as the ViewModel
                // clears, so deleting read chapters can still run afterwards.
                CoroutineScope(Dispatchers.IO).launch {
                    chapterDownloader.deleteReadChapters(manga)
                }
            }
        }
        val controller = interstitials
        // Stops the controller's pending and scheduled work so that no ad appears for a cleared
        // reader.
        controller.interstitialJob?.cancel()
        controller.pendingInterstitial = null
        controller.showWhenResumed = false
        controller.exitInterstitialJob?.cancel()
        controller.cooldownJob?.cancel()
    }

    /**
     * Builds the chapter sheet list and selects the chapter of the given page; with no page, index
     * 0 is selected. The number passed with each item counts down, so with 10 chapters index 0
     * gets 10 and index 9 gets 1. Returns null before the manga loads.
     */
    private fun buildChapterList(page: ReaderPage?): ChapterList? {
        val chapters = _manga.value?.chapters ?: return null
        val selected = when (page) {
            is TinderPage -> page.info.chapterIndex
            is UrlPage -> page.chapter.index
            is ErrorPage -> page.chapter.index
            null -> 0
        }
        val items = chapters.mapIndexed { i, chapter ->
            chapterListItem(chapter, chapters.size - i, i == selected)
        }
        return ChapterList(items.toImmutableList(), selected)
    }

    private fun refreshChapterSheet() {
        // Touches only an open chapter sheet and fills in its chapter list or page grid only when
        // missing; parts already built are kept.
        _uiState.update { state ->
            val sheet = state.sheet as? ChapterSheet
            if (sheet == null) {
                state
            } else {
                val chapters = sheet.chapters ?: buildChapterList(state.currentPage)
                val pages = sheet.pages ?: pageGridOf(currentPage)
                state.copy(sheet = ChapterSheet(chapters, pages, sheet.tab))
            }
        }
    }

    /**
     * Pages come from local storage when the chapter's localPath is not blank, otherwise from the
     * source. With loadPages false the result has no pages. Failures from either path go to the
     * caller.
     */
    private suspend fun loadChapterPages(manga: MangaDetails, index: Int, loadPages: Boolean): LoadedChapter {
        val chapter = manga.chapters[index]
        val pages = ArrayList<TinderPage>()
        if (loadPages) {
            val loaded = if (!chapter.localPath.isBlank()) {
                generateLocalPages(chapter, index, manga.chapters.size)
            } else {
                fetchRemotePages(manga, chapter, index)
            }
            pages.addAll(loaded)
        }
        return LoadedChapter(index, chapter.title, loadPages, pages)
    }

    fun onEvent(event: ReaderEvent) {
        when (event) {
            is OpenChapter -> openChapter(event.chapterIndex, null)

            is PageChanged -> {
                val key = event.key
                val direction = event.direction
                // A key no longer in the page list is ignored, for example one from a list that
                // openChapter replaced.
                val page = pageList.items.getOrNull(pageList.indexOf(key)) ?: return
                // A transition page keeps the previous state's chapter index, and only a
                // TinderPage updates the page indicator.
                val previous = _uiState.getAndUpdate { state ->
                    val chapterIndex = when (page) {
                        is TinderPage -> page.info.chapterIndex
                        is ErrorPage -> page.chapter.index
                        is UrlPage -> state.chapterIndex
                    }
                    val indicator = if (page is TinderPage) {
                        val info = page.info
                        PageIndicator(info.title, page.index, page.pages.size, info.chapterIndex, info.chapterCount)
                    } else {
                        state.pageIndicator
                    }
                    state.copy(currentPage = page, chapterIndex = chapterIndex, pageIndicator = indicator)
                }
                val previousChapter = previous.chapterIndex
                if (page is TinderPage) {
                    val info = page.info
                    val chapterIndex = info.chapterIndex
                    currentPage = page
                    // The chapter title flashes only when the change came with a scroll direction
                    // and a chapter had been shown before.
                    if (direction != null && previousChapter != null && previousChapter != chapterIndex) {
                        enterFallback(ChapterUiText(info.title))
                    }
                    // Saved as the keys the second init block reads back, with the page 1-based.
                    savedStateHandle["chapterUrl"] = info.url
                    savedStateHandle["page"] = page.index + 1
                    viewModelScope.launch(Dispatchers.IO) {
                        pagePreloader.preload(page)
                    }
                    // Marking read runs once per chapter entered. lastChapterIndex is set before
                    // the IO work starts, so later page changes in the same chapter skip it.
                    if (chapterIndex != lastChapterIndex) {
                        lastChapterIndex = chapterIndex
                        viewModelScope.launch(Dispatchers.IO) {
                            markChapterRead(chapterIndex)
                        }
                    }
                    // Progress is recorded on every page change; recordPage itself skips the save
                    // when nothing moved.
                    viewModelScope.launch(Dispatchers.IO) {
                        recordPage(page)
                    }
                }
                refreshChapterSheet()
                val list = pageList
                val autoLoad = _uiState.value.display.autoLoadAdjacent
                val items = list.items
                val position = list.indexOf(key)
                var request: AdjacentRequest? = null
                if (position >= 0) {
                    val current = items[position]
                    // A real page reached with a scroll direction lets the loader load again.
                    if (current is TinderPage && direction != null) {
                        adjacentLoader.allowLoad = true
                    }
                    var target: UrlPage? = if (autoLoad) {
                        val size = items.size
                        // An adjacent chapter is loaded once the reader is within the last or first pages
                        val hasNext = if (list.nextTransition() != null) {
                            val last = AdjacentChapterLoader.chapterIndexAt(size - 2, items)
                            last != null && last == AdjacentChapterLoader.chapterIndexAt(size - 4, items)
                        } else {
                            false
                        }
                        val hasPrevious = if (list.previousTransition() != null) {
                            val first = AdjacentChapterLoader.chapterIndexAt(1, items)
                            first != null && first == AdjacentChapterLoader.chapterIndexAt(3, items)
                        } else {
                            false
                        }
                        // With 24 items, the end zone is positions 20 to 23 and the start zone is
                        // positions 0 to 3.
                        val nearEnd = hasNext && position >= size - 4
                        val nearStart = hasPrevious && position <= 3
                        // A page outside a zone re-arms that direction. openChapter disarms both,
                        // so a chapter opened on its last page does not load the next one until
                        // the reader first scrolls out of the last four positions.
                        if (!nearEnd) adjacentLoader.forwardArmed = true
                        if (!nearStart) adjacentLoader.backwardArmed = true
                        // Only a move toward the zone's edge triggers a load: forward near the
                        // end, backward near the start.
                        if (nearEnd && adjacentLoader.forwardArmed && direction == ScrollDirection.FORWARD) {
                            list.nextTransition()
                        } else if (nearStart && adjacentLoader.backwardArmed && direction == ScrollDirection.BACKWARD) {
                            list.previousTransition()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Landing on a transition page with a direction requests its chapter even when
                    // automatic loading is off, and it overrides the zone result.
                    var transition = current as? UrlPage
                    if (transition == null || direction == null) {
                        transition = null
                    }
                    if (transition != null) {
                        target = transition
                    }
                    if (target != null) {
                        // requestFor decides whether a load actually starts; a null request leaves
                        // everything as it is.
                        request = adjacentLoader.requestFor(target)
                    }
                }
                if (request != null) {
                    loadAdjacent(request)
                }
            }

            is ReachedEdge -> {
                val direction = event.direction
                val target = when (direction) {
                    ScrollDirection.BACKWARD -> pageList.previousTransition()
                    ScrollDirection.FORWARD -> pageList.nextTransition()
                }
                // A transition at the reached edge loads that chapter at once, without the zone
                // checks of PageChanged.
                val request = if (target != null) adjacentLoader.requestFor(target) else null
                if (request != null) {
                    loadAdjacent(request)
                    return
                }
                // With no load running, a forward edge pauses auto-scroll, and a "no next/previous
                // chapter" message flashes when the list has pages and no transition that way.
                // When a transition exists but requestFor gave no request, nothing is shown.
                val adjacent = adjacentJob
                if (adjacent == null || !adjacent.isActive) {
                    val chapter = chapterJob
                    if (chapter == null || !chapter.isActive) {
                        if (direction == ScrollDirection.FORWARD) {
                            pauseAutoScroll()
                        }
                        val list = pageList
                        if (list.items.isNotEmpty()) {
                            val hasMore = when (direction) {
                                ScrollDirection.BACKWARD -> list.previousTransition() != null
                                ScrollDirection.FORWARD -> list.nextTransition() != null
                            }
                            if (hasMore) return
                            enterFallback(
                                if (direction == ScrollDirection.FORWARD) NoNextChapterUiText else NoPreviousChapterUiText
                            )
                        }
                    }
                }
            }

            is JumpToImage -> {
                // Only a TinderPage holding the same image matches, and the first one in list
                // order wins.
                val page = pageList.items.firstOrNull { it is TinderPage && it.image == event.image }
                if (page != null) {
                    _uiState.update { state ->
                        val key = itemKey(page)
                        // Clears any pending page jump so it does not compete with this scroll.
                        pageJump.target = null
                        state.copy(scrollRequest = ScrollRequest(key, ++scrollRequestId))
                    }
                }
            }

            is EdgeTapped -> {
                val readerSettings = _uiState.value.readerSettings ?: return
                // Right-to-left reading mirrors taps, so tapping the end edge turns backward. Taps
                // are ignored until the reader settings load.
                val forward = if (readerSettings.isRightToLeft) !event.isEnd else event.isEnd
                sendEffect(TurnPageEffect(if (forward) ScrollDirection.FORWARD else ScrollDirection.BACKWARD))
            }

            is ScrollRequestHandled -> _uiState.update { state ->
                val request = state.scrollRequest
                // An older acknowledgement does not clear a newer request, which carries another
                // id.
                if (request != null && request.id == event.id) state.copy(scrollRequest = null) else state
            }

            ScrollToCurrentPage -> scrollToCurrentPage()

            is ShowErrorDialog -> setError(event.dialog)

            DismissErrorDialog -> setError(null)

            is ReaderSettingsChanged -> {
                val readerSettings = event.settings
                updateReaderSettings(readerSettings)
                // The state is updated first so the screen reacts at once, and the database write
                // follows on IO.
                viewModelScope.launch(Dispatchers.IO) {
                    mangaRepository.readerSettingsDao.update(
                        ReaderSettingsEntity(
                            readerSettings.id,
                            readerSettings.mangaId,
                            readerSettings.isWebtoon,
                            readerSettings.isRightToLeft,
                            readerSettings.tapNavigation,
                            readerSettings.cropBorders,
                            readerSettings.keepScreenOn,
                            readerSettings.showPageNumber,
                            readerSettings.scale,
                        )
                    )
                }
            }

            // Runs updateReaderSettings on IO; the StateFlow updates it makes can come from any
            // thread.
            ReloadReaderSettings -> viewModelScope.launch(Dispatchers.IO) {
                updateReaderSettings(loadReaderSettings(mangaId))
            }

            // Re-reads the toggles from settings. Auto-scroll speed and button position are not
            // re-read here; their own events keep them in state.
            DisplaySettingsChanged -> _uiState.update { state ->
                state.copy(
                    display = state.display.copy(
                        showPageNumber = settings.showPageNumber,
                        autoLoadAdjacent = settings.autoLoadAdjacent,
                        keepScreenOn = settings.keepScreenOn,
                        volumeKeyNavigation = settings.volumeKeyNavigation,
                        autoScrollEnabled = settings.autoScrollEnabled,
                        settingsGestureEnabled = settings.settingsGestureEnabled,
                    )
                )
            }

            ToggleMenu -> _uiState.update { it.copy(isMenuVisible = !it.isMenuVisible) }

            // The settings sheet needs reader settings, so it does not open before they load.
            OpenSettingsSheet -> _uiState.update { state ->
                if (state.readerSettings != null) state.copy(sheet = SettingsSheet) else state
            }

            // Built fresh each time it opens: the chapter list from the state's current page, the
            // page grid from the last TinderPage.
            OpenChapterSheet -> _uiState.update { state ->
                state.copy(
                    sheet = ChapterSheet(buildChapterList(state.currentPage), pageGridOf(currentPage), state.sheetTab)
                )
            }

            is SelectSheetTab -> _uiState.update { it.copy(sheetTab = event.tab) }

            DismissSheet -> _uiState.update { it.copy(sheet = null) }

            // Keeps the running speed if auto-scroll already exists, or takes the display default,
            // and always starts unpaused.
            StartAutoScroll -> _uiState.update { state ->
                val speed = state.autoScroll?.speed ?: state.display.autoScrollSpeed
                state.copy(autoScroll = AutoScrollState(speed, false))
            }

            is AutoScrollSpeedChanged -> {
                val speed = event.speed
                // Stored as given; the init block of the next ViewModel rounds and clamps it.
                settings.autoScrollSpeed = speed
                _uiState.update { state ->
                    state.copy(
                        display = state.display.copy(autoScrollSpeed = event.speed),
                        autoScroll = state.autoScroll?.copy(speed = speed),
                    )
                }
            }

            // Has no effect when auto-scroll is not running.
            ToggleAutoScrollPause -> _uiState.update { state ->
                state.copy(autoScroll = state.autoScroll?.let { it.copy(isPaused = !it.isPaused) })
            }

            StopAutoScroll -> _uiState.update { it.copy(autoScroll = null) }

            is AutoScrollButtonMoved -> {
                val offset = event.offset
                settings.autoScrollButtonX = offset.x
                settings.autoScrollButtonY = offset.y
                _uiState.update { state ->
                    state.copy(display = state.display.copy(autoScrollButtonOffset = offset))
                }
            }

            is GestureHintDismissed -> {
                val hint = event.hint
                // A dismissal for a hint no longer shown is ignored.
                if (_uiState.value.gestureHint == hint) {
                    val settingsGesture = _uiState.value.display.settingsGestureEnabled
                    when (hint) {
                        // The navigator hint counts as seen only when no settings-gesture hint
                        // follows it; otherwise dismissing SettingsGesture marks it.
                        // AutoScrollGesture is not persisted, but its AutoScrollButton follow-up
                        // is.
                        GestureHint.Navigator -> if (!settingsGesture) settings.navigatorHintShown = true
                        GestureHint.SettingsGesture -> settings.navigatorHintShown = true
                        GestureHint.AutoScrollGesture -> Unit
                        GestureHint.AutoScrollButton -> settings.autoScrollHintShown = true
                    }
                    // Chains hints: Navigator leads to SettingsGesture when that gesture is
                    // enabled, and AutoScrollGesture leads to AutoScrollButton. Any other
                    // dismissal recomputes through withGestureHint.
                    val updated = _uiState.updateAndGet { state ->
                        when {
                            hint == GestureHint.Navigator && settingsGesture ->
                                state.copy(gestureHint = GestureHint.SettingsGesture)
                            hint == GestureHint.AutoScrollGesture ->
                                state.copy(gestureHint = GestureHint.AutoScrollButton)
                            else -> withGestureHint(state.copy(gestureHint = null))
                        }
                    }
                    // With no hint left, an open menu hides after LOAD_TIMEOUT, and a newer
                    // dismissal restarts the timer.
                    if (updated.gestureHint == null && updated.isMenuVisible) {
                        gestureHintJob?.cancel()
                        gestureHintJob = viewModelScope.launch {
                            delay(LOAD_TIMEOUT)
                            _uiState.update { it.copy(isMenuVisible = false) }
                        }
                    }
                }
            }

            CloseRequested -> {
                val controller = interstitials
                val onClose = controller.onClose
                // isClosing makes closing happen once: a second request while closing does
                // nothing.
                if (!controller.isClosing) {
                    controller.isClosing = true
                    controller.interstitialJob?.cancel()
                    controller.pendingInterstitial = null
                    controller.showWhenResumed = false
                    // The exit interstitial is skipped when one was shown during the last two minutes
                    val showExit = if (!controller.exitDisabled && controller.exitInterstitial != null) {
                        val lastShown = controller.lastShownMark
                        val shownRecently = lastShown != null &&
                            lastShown.elapsedNow() < 2.toDuration(DurationUnit.MINUTES)
                        !shownRecently
                    } else {
                        false
                    }
                    // Showing the exit ad returns without closing and drops the ad, so it is used
                    // once. Otherwise onClose sends CloseReaderEffect.
                    if (showExit) {
                        val exitInterstitial = controller.exitInterstitial
                        if (exitInterstitial != null) {
                            controller.onShowExit(exitInterstitial)
                            controller.exitInterstitial = null
                            return
                        }
                        onClose()
                        return
                    }
                    onClose()
                }
            }

            is ReaderResumed -> {
                val controller = interstitials
                val available = event.adsAvailable
                // Nothing changes once the reader is closing.
                if (!controller.isClosing) {
                    controller.isResumed = true
                    controller.adsAvailable = available
                    val loadedFor = controller.loadedForAdsAvailable
                    // An ad loaded for a different ads-available value is discarded and loaded
                    // again.
                    if (loadedFor != null && loadedFor != available) {
                        controller.exitInterstitial = null
                        controller.loadedForAdsAvailable = null
                        controller.reload()
                    }
                    // An interstitial held back while the reader was paused is shown now.
                    if (controller.showWhenResumed) {
                        controller.showWhenResumed = false
                        val pending = controller.pendingInterstitial
                        if (pending != null) {
                            controller.onShow(pending)
                        }
                    }
                }
            }

            ReaderPaused -> interstitials.isResumed = false

            is AdsAvailabilityChanged -> {
                val controller = interstitials
                val available = event.available
                // The flag is stored even while closing, but no reload starts then.
                controller.adsAvailable = available
                if (!controller.isClosing) {
                    val loadedFor = controller.loadedForAdsAvailable
                    if (loadedFor != null && loadedFor != available) {
                        controller.exitInterstitial = null
                        controller.loadedForAdsAvailable = null
                        controller.reload()
                    }
                }
            }

            InterstitialShown -> {
                val controller = interstitials
                controller.pendingInterstitial = null
                // This mark feeds the two-minute check in CloseRequested.
                controller.lastShownMark = TimeSource.Monotonic.markNow()
                controller.scheduleNext()
            }
        }
    }

    /**
     * Opens a chapter from scratch, at the 0-based page or, when page is null, at the chapter's
     * saved last page. Both loads are cancelled and the adjacent loader is reset with neither
     * direction armed before a new page list replaces the old one. Negative indexes are ignored.
     */
    private fun openChapter(index: Int, page: Int?) {
        if (index < 0) return
        chapterJob?.cancel()
        adjacentJob?.cancel()
        val loader = adjacentLoader
        loader.generation++
        loader.pending = null
        loader.allowLoad = true
        loader.forwardArmed = false
        loader.backwardArmed = false
        lastChapterIndex = index
        pageList = ReaderPageList()
        currentPage = null
        isLoadingAdjacent = false
        pendingState = null
        loadErrorHandler.reset()
        // isLoadingAdjacent and pendingState were just cleared, so only an enterFallback message
        // can remain as the notice.
        _uiState.update { state ->
            val text = stateOverride ?: (if (isLoadingAdjacent) LoadingUiText else null) ?: pendingState
            state.copy(
                isLoading = true,
                notice = text,
                loadError = null,
                pages = pageList.items,
                chapterIndex = index,
            )
        }
        chapterJob = viewModelScope.launch {
            // If the manga is not loaded yet, nothing happens and isLoading stays true.
            val manga = _manga.value ?: return@launch
            // rvm: a chapter that fails to load gives the error state (onChapterLoadError had no caller)
            val chapter = try {
                loadChapterPages(manga, index, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onChapterLoadError(index, e, ErrorSource.CHAPTER)
                return@launch
            }
            // rvm: with no page asked for, the chapter's saved last page (1-based; 0 while unread: its first page)
            pageList.setChapter(chapter, page ?: (manga.chapters[index].lastReadPage - 1).coerceAtLeast(0))
            // The start page set above, when none was asked for: lastReadPage 7 opens index 6, and
            // an unread chapter's 0 gives -1, clamped to 0.
            _uiState.update { it.copy(isLoading = false, pages = pageList.items) }
            // rvm: the opened chapter goes into the history: PageChanged marks only a chapter other than lastChapterIndex,
            // which this function has just set to it, so a chapter read without moving into another was never recorded.
            viewModelScope.launch(Dispatchers.IO) {
                markChapterRead(index)
            }
            // rvm: the page the chapter was opened at is scrolled to
            pageList.startKey?.let { key -> _uiState.update { it.copy(scrollRequest = ScrollRequest(key, ++scrollRequestId)) } }
        }
    }

    /**
     * Asks the source for the chapter's image URLs, and an empty answer is an error that the
     * callers turn into the error state. Each page keeps its position, the shared PageSetInfo and
     * the whole URL list.
     */
    private suspend fun fetchRemotePages(
        manga: MangaDetails,
        chapter: ChapterReadingInfo,
        index: Int,
    ): List<TinderPage> {
        val urls = dataSource.fetchUrls(manga.source, chapter.url)
        if (urls.isEmpty()) throw Exception("Urls are empty")
        val info = PageSetInfo(index, manga.chapters.size, chapter.title, chapter.url)
        return urls.mapIndexed { i, image ->
            TinderPage(i, info, urls, image)
        }
    }

    /**
     * Reads a downloaded chapter. When localPath is a directory, each regular file in it becomes a
     * page through FileImageLoader, ordered by name as text (001.png, 002.png, 010.png);
     * subdirectories are skipped and an empty folder is an error. Any other path goes to the
     * chapter downloader, whose getPages runs on IO.
     */
    private suspend fun generateLocalPages(
        chapter: ChapterReadingInfo,
        index: Int,
        chapterCount: Int,
    ): List<TinderPage> {
        val fileSystem = FileSystem.SYSTEM
        val metadata = fileSystem.metadataOrNull(chapter.localPath.toPath())
        if (metadata != null && metadata.isDirectory) {
            if (chapter.localPath.isBlank()) throw Exception("Chapter path is empty")
            val dir = chapter.localPath.toPath()
            val dirMetadata = fileSystem.metadataOrNull(dir)
            if (dirMetadata == null || !dirMetadata.isDirectory) throw Exception("Chapter directory not found")
            val files = fileSystem.listOrNull(dir)
                ?.filter { fileSystem.metadataOrNull(it)?.isRegularFile == true }
                ?.sortedBy { it.name }
                ?: emptyList()
            if (files.isEmpty()) throw Exception("No images found")
            val info = PageSetInfo(index, chapterCount, chapter.title, chapter.url)
            val images = files.map { path ->
                val uri = Uri.fromFile(path.toFile()).toString()
                val loader = FileImageLoader
                PageImage(pageImageKey(loader, uri), uri, loader, null)
            }
            val size = files.size
            val pages = ArrayList<TinderPage>(size)
            for (i in 0 until size) {
                pages.add(TinderPage(i, info, images, images[i]))
            }
            return pages
        }
        val downloader = chapterDownloader as ChapterDownloaderImpl
        val images = withContext(Dispatchers.IO) {
            downloader.getPages(chapter)
        }
        val info = PageSetInfo(index, chapterCount, chapter.title, chapter.url)
        return images.mapIndexed { i, image ->
            TinderPage(i, info, images, image)
        }
    }

    /** Loads the stored reader settings of a manga, creating them from the defaults if missing. */
    private suspend fun loadReaderSettings(mangaId: Long): ReaderSettings {
        val dao = mangaRepository.readerSettingsDao
        val stored = dao.getByMangaId(mangaId)
        if (stored != null) {
            return ReaderSettings(
                stored.id,
                stored.mangaId,
                stored.isWebtoon,
                stored.isRightToLeft,
                stored.tapNavigation,
                stored.cropBorders,
                stored.keepScreenOn,
                stored.showPageNumber,
                stored.scale,
            )
        }
        // Missing settings come from the app-wide defaults and are stored so later loads find
        // them. The returned copy carries the id from the insert.
        val defaults = parseReaderSettings(settings.defaultReaderSettings).copy(id = 0L, mangaId = mangaId)
        val entity = ReaderSettingsEntity(
            defaults.id,
            defaults.mangaId,
            defaults.isWebtoon,
            defaults.isRightToLeft,
            defaults.tapNavigation,
            defaults.cropBorders,
            defaults.keepScreenOn,
            defaults.showPageNumber,
            defaults.scale,
        )
        val id = dao.insert(entity)
        return defaults.copy(id = id.toLong())
    }

    /**
     * Loads a neighbouring chapter for request while the loading notice shows, dropping any
     * offline notice. On success the chapter is inserted into pageList at the request's place and
     * the pages are republished. On failure the notice ends and the error path runs as
     * ADJACENT_CHAPTER.
     */
    private fun loadAdjacent(request: AdjacentRequest) {
        isLoadingAdjacent = true
        pendingState = null
        publishState()
        adjacentJob = viewModelScope.launch {
            val manga = _manga.value ?: return@launch
            // rvm: an adjacent chapter that fails to load ends the loading notice and gives the error state
            val chapter = try {
                loadChapterPages(manga, request.chapterIndex, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                isLoadingAdjacent = false
                publishState()
                onChapterLoadError(request.chapterIndex, e, ErrorSource.ADJACENT_CHAPTER)
                return@launch
            }
            pageList.insert(chapter, request)
            isLoadingAdjacent = false
            publishState()
            _uiState.update { it.copy(pages = pageList.items) }
            // rvm: a previous chapter takes the place of the transition shown: the reader goes on at its last page
            if (!request.target.forward) chapter.pages.lastOrNull()?.let { last -> _uiState.update { it.copy(scrollRequest = ScrollRequest(itemKey(last), ++scrollRequestId)) } }
        }
    }

    /**
     * Keeps auto-scroll but paused, and does nothing when it is not running.
     */
    private fun pauseAutoScroll() {
        _uiState.update { state ->
            state.copy(autoScroll = state.autoScroll?.copy(isPaused = true))
        }
    }

    private suspend fun saveManga() {
        // The manga is read inside the lock, so each write saves the latest details and writes
        // never overlap.
        saveMutex.withLock {
            val manga = _manga.value
            if (manga != null) {
                mangaRepository.saveDetails(manga.toEntity())
            }
        }
    }

    /**
     * Scrolls back to the current page after a layout switch. A page no longer in the list, such
     * as one from a list openChapter replaced, gives no request.
     */
    private fun scrollToCurrentPage() {
        val page = _uiState.value.currentPage ?: return
        var key: String? = itemKey(page)
        if (pageList.indexOf(key!!) < 0) {
            key = null
        }
        if (key != null) {
            _uiState.update { it.copy(scrollRequest = ScrollRequest(key, ++scrollRequestId)) }
        }
    }

    /**
     * Emitted from a coroutine so that callers which do not suspend, such as the ad controller
     * callbacks, can send effects.
     */
    private fun sendEffect(effect: ReaderEffect) {
        viewModelScope.launch {
            _effects.emit(effect)
        }
    }

    /**
     * Mirrors the dialog into savedStateHandle so the first init block can rebuild it. Null stores
     * null, so no dialog is rebuilt and the dialog hides.
     */
    private fun setError(error: ErrorDialog?) {
        savedStateHandle["errorMessage"] = error?.message
        savedStateHandle["errorUrl"] = error?.url
        _uiState.update { it.copy(errorDialog = error) }
    }

    companion object {
        const val INITIAL_INDEX = 0
        /**
         * Two seconds: how long enterFallback notices stay, and how long the menu waits before
         * hiding after the last gesture hint.
         */
        val LOAD_TIMEOUT: Duration = 2000.toDuration(DurationUnit.MILLISECONDS)
    }
}
