package com.prinonor.ui.reader.viewModel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.util.toEntity
import com.prinonor.core.util.toMangaPreference
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.base.model.State
import com.prinonor.ui.reader.Empty
import com.prinonor.ui.reader.ExceptionState
import com.prinonor.ui.reader.Finished
import com.prinonor.ui.reader.FirstChapterState
import com.prinonor.ui.reader.InfoModel
import com.prinonor.ui.reader.InterstitialType
import com.prinonor.ui.reader.LastChapterState
import com.prinonor.ui.reader.Loading
import com.prinonor.ui.reader.LoadingState
import com.prinonor.ui.reader.MiddleChapterState
import com.prinonor.ui.reader.PageState
import com.prinonor.ui.reader.PrefValue
import com.prinonor.ui.reader.ReaderMangaInfo
import com.prinonor.ui.reader.model.ChapterInfo
import com.prinonor.ui.reader.model.Direction
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.model.ReaderChapter
import com.prinonor.ui.reader.model.ViewerChapters
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader's state: the manga and its reader settings from the database, the pages of the
 * current chapter and its neighbours from the manga's source, and the page moves and bar timer the
 * activity and its fragments follow.
 */
class ReaderViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHolder: ParserHolder,
    private val prefHelper: SharedPrefHelper
) : ViewModel() {

    private var extra = BaseIntentExtra()
    private var manga: MangaAndMangaInfo? = null
    private var chapterIndex = 0

    var _mangaPreference: MangaPreference? = null
    val mangaPreference: MangaPreference?
        get() = _mangaPreference
    var _mangaInfoExtended: MangaInfoEntity? = null
    val mangaInfoExtended: MangaInfoEntity?
        get() = _mangaInfoExtended
    var _viewerChapters: ViewerChapters? = null
    val viewerChapters: ViewerChapters?
        get() = _viewerChapters
    var _currentPage: Page? = null

    /** Set when a whole chapter replaces the pages, so the fragment rebuilds its adapter once. */
    var _isSwitchMode = false

    /** Set after a restore: back then leaves the chapter switch instead of the reader. */
    var isSwitchMode = false
    val scrollWithTransition = 1

    val _isPremium = MutableStateFlow(false)
    var readingAdShownTime: Long? = null

    private val _state = MutableSharedFlow<State>(replay = 1)
    val state = _state.asSharedFlow()
    private val _infoState = MutableStateFlow<InfoModel?>(null)
    val infoState = _infoState.asStateFlow()
    private val _pageState = MutableStateFlow<PageState?>(null)
    val pageState = _pageState.asStateFlow()
    private val _statePreference = MutableStateFlow<PrefValue>(PrefValue.Empty)
    val statePreference = _statePreference.asStateFlow()
    val _stateDirection = MutableSharedFlow<Direction>(extraBufferCapacity = 1)
    val stateDirection = _stateDirection.asSharedFlow()
    val _moveTo = MutableSharedFlow<UrlPage?>(extraBufferCapacity = 1)
    val moveTo = _moveTo.asSharedFlow()
    val _switchPage = MutableSharedFlow<Direction>(extraBufferCapacity = 1)
    val switchPage = _switchPage.asSharedFlow()
    val _stateFinish = MutableStateFlow(false)
    val stateFinish = _stateFinish.asStateFlow()
    private val _barsInfo = MutableStateFlow(true)
    val barsInfo = _barsInfo.asStateFlow()
    private val _showInterstitial = MutableSharedFlow<InterstitialType>(extraBufferCapacity = 1)
    val showInterstitial = _showInterstitial.asSharedFlow()

    val timerHandler = Handler(Looper.getMainLooper())
    val timerRunnable = Runnable { _barsInfo.value = false }
    var isTimerStarted = false
        private set

    /** The index of the page to show after a chapter switch, or null outside switch mode. */
    val switchPosition: Int?
        get() {
            val currentPage = _currentPage
            if (!_isSwitchMode) return null
            val shift = if (_viewerChapters?.prevChapter == null) 0 else 1
            return when (currentPage) {
                is Page.ReaderPage -> currentPage.index + shift
                is Page.TransitionPage -> shift
                else -> null
            }
        }

    /** The current page number of the chapter; setting it shows that page. */
    var currentPage: Int
        get() = (_currentPage as? Page.ReaderPage)?.index ?: 0
        set(value) = changeCurrentPage(value)

    /** Reads the manga and its reader settings; the pages follow in preloadPage. */
    fun startChapter(extra: BaseIntentExtra) {
        this.extra = extra
        viewModelScope.launch {
            try {
                val info = withContext(Dispatchers.IO) {
                    databaseRepository.readMangaWithMangaInfoByMangaId(extra.mangaId)
                } ?: throw Exception("Can't find any manga with given mangaId: ${extra.mangaId}")
                manga = info
                _mangaInfoExtended = info.mangaInfoEntity
                val index = info.mangaInfoEntity.chapters.indexOfFirst { it.url == extra.chapterUrl }
                chapterIndex = if (index == -1) 0 else index
                val preference = withContext(Dispatchers.IO) {
                    databaseRepository.readMangaPreference(extra.mangaId).first()?.toMangaPreference()
                } ?: prefHelper.mangaPreference.toMangaPreference().copy(id = 0, mangaId = extra.mangaId)
                _mangaPreference = preference
                _infoState.value = InfoModel(ReaderMangaInfo(info.mangaInfoEntity, info.mangaInfoEntity.chapters), chapterIndex)
                // A copy: the sheet changes _mangaPreference in place, and updatePreference's value must differ.
                _statePreference.value = PrefValue.Value(preference.copy())
            } catch (e: Exception) {
                e.printStackTrace()
                _pageState.value = ExceptionState
                _state.emit(State(null, 2, e.localizedMessage ?: "Unknown error", 0))
            }
        }
    }

    /** Loads the pages of the chapter the reader was opened on. */
    fun preloadPage() {
        _isSwitchMode = true
        loadChapter(chapterIndex, null)
    }

    /** The previous (prev = true) or next chapter, from the bottom bar. */
    fun loadChapterClick(prev: Boolean) {
        val index = if (prev) chapterIndex - 1 else chapterIndex + 1
        val count = _mangaInfoExtended?.chapters?.size ?: 0
        if (index !in 0 until count) return
        _isSwitchMode = true
        _currentPage = null
        loadChapter(index, null)
    }

    /**
     * Loads chapter index with its neighbours into _viewerChapters and emits state 1 with the
     * transition page that asked for it (null when the whole chapter replaces the pages).
     */
    fun loadChapter(index: Int, fromTransition: Page.TransitionPage?) {
        val chapters = _mangaInfoExtended?.chapters ?: return
        viewModelScope.launch {
            setLoading(index, chapters.size, Loading(""))
            if (fromTransition == null) _state.emit(State(null, 0))
            try {
                val current = getChapter(index, true)
                val prev = if (index - 1 >= 0) getChapter(index - 1, false) else null
                val next = if (index + 1 < chapters.size) getChapter(index + 1, false) else null
                chapterIndex = index
                _viewerChapters = ViewerChapters(current, prev, next)
                manga?.let { _infoState.value = InfoModel(ReaderMangaInfo(it.mangaInfoEntity, it.mangaInfoEntity.chapters), index) }
                _state.emit(State(fromTransition, 1))
                setLoading(index, chapters.size, Finished)
                utils(index)
            } catch (e: Exception) {
                e.printStackTrace()
                _pageState.value = ExceptionState
                _state.emit(State(null, 2, e.localizedMessage ?: "Unknown error", index))
            }
        }
    }

    /**
     * As the Gen-1 reader (viewModel/reader/ReaderViewModel.kt) does for a chapter shown: the
     * manga's recent row (one per manga) holds it, a new chapter takes one from the favourite's
     * new-chapter count, and the chapter is stored read and no longer new.
     */
    private suspend fun utils(index: Int) = withContext(Dispatchers.IO) {
        val entity = _mangaInfoExtended ?: return@withContext
        val chapter = entity.chapters.getOrNull(index) ?: return@withContext
        val id = databaseRepository.recentMangaDao.readRecentMangaByMangaId(extra.mangaId)?.id ?: 0L
        databaseRepository.recentMangaDao.upsertRecentManga(RecentMangaEntity(id, extra.mangaId, chapter, System.currentTimeMillis()))
        val fav = databaseRepository.favoriteMangaDao.readFavoriteMangaByMangaId(extra.mangaId)
        if (fav != null && fav.newChaptersCount != 0 && chapter.new) {
            databaseRepository.updateFavoriteManga(fav.copy(newChaptersCount = fav.newChaptersCount - 1))
        }
        chapter.new = false
        chapter.setRead()
        databaseRepository.upsertMangaInfo(entity)
    }

    private fun setLoading(index: Int, count: Int, loadingState: LoadingState) {
        _pageState.value = when (index) {
            0 -> FirstChapterState(loadingState)
            count - 1 -> LastChapterState(loadingState)
            else -> MiddleChapterState(loadingState)
        }
    }

    /** A chapter's pages: from its downloaded files when it has a path, else from its source. */
    private suspend fun getChapter(index: Int, load: Boolean): ReaderChapter {
        val entity = _mangaInfoExtended ?: throw Exception("No manga")
        val chapter = entity.chapters[index]
        if (!load) return ReaderChapter(index, chapter.name, emptyList())
        val chapterInfo = ChapterInfo(chapter.name, chapter.url, index, entity.chapters.size)
        val source = manga?.mangaEntity?.source ?: ""
        val urls = withContext(Dispatchers.IO) {
            if (chapter.path.isNotBlank() && File(chapter.path).isDirectory) {
                File(chapter.path).listFiles().orEmpty().sortedBy { it.name.substringBefore(".").toIntOrNull() }
                    .mapIndexed { i, file -> UrlPage(i.toLong(), file.absolutePath, parserSource(source)) }
            } else {
                parserHolder.parsers[source]?.getPages(chapter.url) ?: emptyList()
            }
        }
        // A source returning no pages is a failure, not an empty chapter.
        if (urls.isEmpty()) throw Exception("Urls are empty")
        return ReaderChapter(index, chapter.name, urls.mapIndexed { i, urlPage -> Page.ReaderPage(i, chapterInfo, urls, urlPage) })
    }

    private fun parserSource(source: String) =
        RuSources.RuFullSources.firstOrNull { it.id == source } ?: RuSources.DUMMYSOURCE

    /** A chapter picked in the chapters dialog: it replaces the pages. */
    fun loadChapterPosition(position: Int) {
        _isSwitchMode = true
        _currentPage = null
        loadChapter(position, null)
    }

    /**
     * As the Gen-1 reader's saveProgress: the page reached (1-based, the page the chapter reopens at) and its share
     * of the chapter's pages, only forward.
     */
    fun saveProgress(page: Page.ReaderPage) {
        val entity = _mangaInfoExtended ?: return
        val chapter = entity.chapters.getOrNull(page.chapterInfo.index) ?: return
        if (page.index + 1 <= chapter.lastReadPage) return
        chapter.lastReadPage = page.index + 1
        chapter.progress = chapter.lastReadPage.toFloat() / page.allPages.size
        viewModelScope.launch(Dispatchers.IO) { databaseRepository.upsertMangaInfo(entity) }
    }

    /** Shows page position of the current chapter. */
    fun changeCurrentPage(position: Int) {
        val page = _viewerChapters?.currChapter?.pages?.getOrNull(position) ?: return
        _currentPage = page
        _moveTo.tryEmit(page.urlPage)
    }

    fun switchPage(direction: Direction) {
        _switchPage.tryEmit(direction)
    }

    /** Hides the bars after delay ms. */
    fun hideBars(delay: Long) {
        timerHandler.removeCallbacks(timerRunnable)
        timerHandler.postDelayed(timerRunnable, delay)
    }

    /** Leaves the chapter switch that a restore started. */
    fun tabChapter() {
        isSwitchMode = false
    }

    private var lastPreferenceWrite: Job? = null

    /** Stores the manga's reader settings; the activity applies them again from statePreference. */
    fun updatePreference(preference: MangaPreference) {
        _mangaPreference = preference
        _statePreference.value = PrefValue.Value(preference.copy())
        val entity = preference.toEntity()
        val previous = lastPreferenceWrite
        lastPreferenceWrite = viewModelScope.launch(Dispatchers.IO) {
            previous?.join()
            databaseRepository.upsertMangaPreference(entity)
        }
    }

    /** Reads the manga's reader settings again: they may have changed in the settings screen. */
    fun getBookmarksSource() {
        val mangaId = extra.mangaId
        if (mangaId == -1L) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                databaseRepository.readMangaPreference(mangaId).first()?.toMangaPreference()
            }?.let {
                _mangaPreference = it
                _statePreference.value = PrefValue.Value(it.copy())
            }
        }
    }

    /** Calls callBack when the manga has no chapter left after the adult-content filter. */
    fun isAdultManga(mangaId: Long, callBack: () -> Unit) {
        viewModelScope.launch {
            val info = withContext(Dispatchers.IO) {
                databaseRepository.readMangaWithMangaInfoByMangaId(mangaId)
            } ?: return@launch
            if (info.mangaInfoEntity.chapters.isEmpty()) callBack()
        }
    }

    /** The address the error dialog opens: the current chapter's page on its site. */
    fun checkException(isException: Boolean): String {
        val chapter = _mangaInfoExtended?.chapters?.getOrNull(chapterIndex)
        return chapter?.url ?: manga?.mangaEntity?.urlManga ?: ""
    }

    /** Starts the timer that shows the in-reader ad. */
    fun loadChapterPath() {
        isTimerStarted = true
        timerHandler.postDelayed({
            readingAdShownTime = System.currentTimeMillis()
            _showInterstitial.tryEmit(InterstitialType.IN_READER)
        }, READING_AD_DELAY)
    }

    /** Deletes the downloaded chapter folders at these paths. */
    fun delete(paths: List<String>) {
        paths.filter { it.isNotBlank() }.forEach { File(it).deleteRecursively() }
    }

    override fun onCleared() {
        timerHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        private const val READING_AD_DELAY = 2 * 60 * 1000L
    }
}
