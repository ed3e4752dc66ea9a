/*
 * Drives a chapter reader: loadChapter checks the manga exists, loads or creates its reading
 * preference, reads the stored chapter list and calls getPages for the chapter whose url matches
 * extra.chapterUrl. getPages builds a ViewerChapters window in which only the current chapter has
 * pages, taken from downloaded files when extra.isDownload is set or fetched through parserHelper
 * otherwise. Once the State that follows the build is emitted, utils updates history, new-chapter
 * counters and read flags. _mangaInfoExtended is shared mutable state that saveProgress and utils
 * change and write back with upsertMangaInfo. Results reach the UI through the flows declared
 * below.
 */
package com.prinonor.viewModel.reader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.notifyUpdate.NotifyUpdateEntity
import com.prinonor.data.db.entity.recentManga.RecentMangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.ext.filterAdultContent
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.PreferenceHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.reader.model.BarsInfo
import com.prinonor.ui.reader.model.ChapterInfo
import com.prinonor.ui.reader.model.Direction
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.model.Page.ReaderPage
import com.prinonor.ui.reader.model.Page.TransitionPage
import com.prinonor.ui.reader.model.ReaderChapter
import com.prinonor.ui.reader.model.ViewerChapters
import com.prinonor.ui.base.model.State
import java.io.File
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReaderViewModel(
    val databaseRepository: DatabaseRepository,
    val parserHelper: ParserHelper,
    val preferenceHelper: PreferenceHelper
) : ViewModel() {

    /**
     * getChapter, utils, mangaPreference and checkMangaPreference read mangaId and isDownload from
     * this property, not from loadChapter's argument, so it must be assigned before loading.
     */
    var extra = BaseIntentExtra()

    /**
     * Stays null until mangaPreference first succeeds, which limits statePreference to a single
     * emission.
     */
    private var _mangaPreference: MangaPreference? = null
    /**
     * Set by loadChapter; every chapter index in this class is a position in its chapters list.
     */
    private var _mangaInfoExtended: MangaInfoExtended? = null
    /**
     * Replaced on each getPages call; getSwitchPosition reads its prevChapter.
     */
    private var _viewerChapters: ViewerChapters? = null
    /**
     * Together with _isSwitchMode, assigned from outside and read only by getSwitchPosition.
     */
    var _currentPage: Page? = null
    var _isSwitchMode: Boolean = false
    val scrollWithTransition = 1

    private val _isPremium = MutableStateFlow(false)
    val isPremium = _isPremium.asStateFlow()
    /**
     * replay = 1 lets a collector that subscribes after the emission still receive the preference;
     * state below works the same way.
     */
    private val _statePreference = MutableSharedFlow<MangaPreference>(replay = 1)
    val statePreference = _statePreference.asSharedFlow()
    private val _state = MutableSharedFlow<State>(replay = 1)
    val state = _state.asSharedFlow()
    /**
     * One buffer slot with DROP_OLDEST means tryEmit never fails and a burst keeps only the latest
     * value; moveTo and switchPage share this setup.
     */
    private val _stateDirection = MutableSharedFlow<Direction>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val stateDirection = _stateDirection.asSharedFlow()
    private val _moveTo = MutableSharedFlow<Page>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val moveTo = _moveTo.asSharedFlow()
    private val _switchPage = MutableSharedFlow<Direction>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val switchPage = _switchPage.asSharedFlow()
    private val _stateFinish = MutableStateFlow(false)
    val stateFinish = _stateFinish.asStateFlow()
    private val _barsInfo = MutableStateFlow(BarsInfo("", ""))
    val barsInfo = _barsInfo.asStateFlow()

    /**
     * Stores progress as a 1-based page number, and only when it moves forward. Example: index 4
     * gives 5; with stored progress 3 and size 10 it saves progress 5 and size allPages.size,
     * while stored progress 6 leaves everything unchanged. Returns silently if no manga info is
     * loaded.
     */
    fun saveProgress(page: ReaderPage) {
        viewModelScope.launch(Dispatchers.IO) {
            val mangaInfo = _mangaInfoExtended ?: return@launch
            val currentPage = page.index + 1
            val chapterIndex = page.chapterInfo.chapterIndex
            val availableProgress = mangaInfo.chapters[chapterIndex].progress
            val availableSize = mangaInfo.chapters[chapterIndex].size
            if (currentPage > availableProgress) {
                // A stored size of 0 skips this check; otherwise a page beyond it, such as 12 when
                // size is 10, is not saved.
                if (availableSize != 0 && currentPage > availableSize) return@launch
                mangaInfo.chapters[chapterIndex].size = page.allPages.size
                mangaInfo.chapters[chapterIndex].progress = currentPage
                val mangaInfoEntity = mangaInfo.toMangaInfoEntity()
                databaseRepository.upsertMangaInfo(mangaInfoEntity)
            }
        }
    }

    fun loadChapter(extra: BaseIntentExtra) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                mangaPreference(extra.mangaId)
                val info = databaseRepository.readMangaWithMangaInfoByMangaId(extra.mangaId)
                _mangaInfoExtended = info?.toMangaInfoExtended()
                // Without manga info the index falls back to 0 and getChapter then yields an empty
                // chapter; an unknown url gives -1 and stops with no State emitted.
                val index = _mangaInfoExtended?.chapters?.indexOfFirst { it.url == extra.chapterUrl } ?: 0
                if (index == -1) return@launch
                // getPages starts its own IO coroutine, so this switch to Main only affects the
                // call itself.
                withContext(Dispatchers.Main) { getPages(index, null) }
            } catch (e: Exception) {
                _state.emit(State(null, 2, e.message ?: "Unknown error", 0))
            }
        }
    }

    /**
     * fromTransition is non-null when the chapter is opened by crossing a transition page; the
     * status-0 emission is then skipped and the page is handed back in the State emitted after the
     * window is built.
     */
    fun getPages(index: Int, fromTransition: TransitionPage?) {
        viewModelScope.launch(Dispatchers.IO) {
            _state.emit(State(status = 3))
            if (fromTransition == null) _state.emit(State(status = 0))
            try {
                val nextChapter = index + 1
                val prevChapter = index - 1
                // Last valid index, or -1 without a chapter list. Example: 5 chapters give 4, so
                // index 4 has no next chapter and index 0 has no previous one.
                val chaptersSize = _mangaInfoExtended?.chapters?.size?.minus(1) ?: -1
                val currentDef = getChapter(index, true)
                // Neighbours are built with load = false, so they carry only index and name and no
                // pages.
                val prevDef = if (prevChapter == -1) null else getChapter(prevChapter, false)
                val nextDef = if (nextChapter > chaptersSize) null else getChapter(nextChapter, false)
                _viewerChapters = ViewerChapters(currentDef, nextDef, prevDef)
                _state.emit(State(status = 1, readerTransitionPage = fromTransition))
                // Runs after the State at 121, so a failure here still reaches the catch and emits
                // an error State after it.
                utils(index)
            } catch (e: Exception) {
                e.printStackTrace()
                // Carries the failing chapter index, whereas the errors from loadChapter and
                // checkMangaPreference use 0.
                _state.emit(State(null, 2, e.localizedMessage ?: "Unknown error", index))
            }
        }
    }

    /**
     * Pages are filled only when load is true. A downloaded chapter throws on a blank path and
     * gives no pages when its directory is missing; otherwise pages come from
     * loadChapterFromInternet. An unknown chapter gives an empty name and no pages.
     */
    suspend fun getChapter(index: Int, load: Boolean): ReaderChapter {
        val pages = mutableListOf<ReaderPage>()
        val chapter = _mangaInfoExtended?.chapters?.get(index)
        if (chapter != null) {
            if (extra.isDownload && load) {
                val chapterPath = chapter.path
                val chapterName = chapter.name
                val chapterUrl = chapter.url
                val chapterInfo = ChapterInfo(chapterName, chapterUrl, index)
                chapterPath.ifBlank { throw Exception("Chapter is not loaded") }
                val imagesDirectory = File(chapterPath)
                if (imagesDirectory.exists()) {
                    val imagesList = imagesDirectory.listFiles()
                    // Pre-sized slots let files be placed by number whatever order listFiles
                    // returns; a slot with no matching file keeps the default ReaderPage.
                    val readerPage = Collections.nCopies(imagesList?.size ?: 0, ReaderPage()).toMutableList()
                    // Downloaded page files are named by their page index
                    imagesList?.forEach {
                        // The text before the first dot must be an integer from 0 up to the file
                        // count minus one; with two files, a file named 2.jpg throws
                        // IndexOutOfBounds, and a non-numeric name throws on toInt. getPages
                        // reports either as an error State.
                        val fileIndex = it.name.substringBefore(".").toInt()
                        val urlPage = it.absolutePath
                        val dummySource = RuSources.DUMMYSOURCE
                        readerPage[fileIndex] = ReaderPage(fileIndex, chapterInfo, urlPage = UrlPage(urlPage, dummySource))
                    }
                    // Each page receives the url list of the whole chapter; a slot left empty
                    // contributes a placeholder UrlPage with RuSources.DUMMYSOURCE.
                    readerPage.forEach { page ->
                        pages += page.copy(allPages = readerPage.map {
                            it.urlPage ?: run {
                                val urlPage = ""
                                val dummySource = RuSources.DUMMYSOURCE
                                UrlPage(urlPage, dummySource)
                            }
                        })
                    }
                }
            } else if (load) {
                pages += loadChapterFromInternet(chapter, index)
            }
        }
        return ReaderChapter(index, chapter?.name ?: "", pages)
    }

    /**
     * Asks parserHelper for the chapter's page urls using the manga's source. It throws when the
     * list is empty, which includes the case with no manga info loaded. Each ReaderPage gets its
     * position, the full list and its own url.
     */
    suspend fun loadChapterFromInternet(chapter: Chapter, index: Int): List<ReaderPage> {
        val pages = mutableListOf<ReaderPage>()
        val urls: List<UrlPage> = _mangaInfoExtended?.let { mangaInfoEntity ->
            val chapterUrl = chapter.url
            val source = mangaInfoEntity.source
            parserHelper.getPages(source, chapterUrl)
        } ?: listOf()
        urls.ifEmpty { throw Exception("Urls are empty") }
        val chapterInfo = ChapterInfo(chapter.name, chapter.url, index)
        urls.forEachIndexed { pIndex, urlPage ->
            pages += ReaderPage(pIndex, chapterInfo, urls, urlPage)
        }
        return pages
    }

    private suspend fun utils(index: Int) {
        val chapter = _mangaInfoExtended?.chapters?.get(index)
        if (chapter != null) {
            val id = extra.mangaId
            // Reusing the existing row id makes the upsert update the same recent entry; 0 is used
            // when there is none.
            val entity = databaseRepository.readRecentMangaByMangaId(id)?.id ?: 0L
            val mangaId = extra.mangaId
            val time = System.currentTimeMillis()
            val recentMangaEntity = RecentMangaEntity(
                entity,
                mangaId,
                chapter,
                time
            )
            databaseRepository.upsertRecentManga(recentMangaEntity)
        }
        val fav = databaseRepository.readFavoriteMangaByMangaId(extra.mangaId)
        if (fav != null) {
            val new = _mangaInfoExtended?.chapters?.get(index)?.new_ ?: false
            val count = fav.newChaptersCount
            // Only a chapter still flagged new is counted; new_ is cleared at the end of this
            // method, so reopening the chapter does not decrement again.
            if (count != 0 && new) {
                databaseRepository.updateFavoriteManga(fav.copy(newChaptersCount = count - 1))
            }
            val notify = databaseRepository.readNotifyUpdateByMangaId(extra.mangaId)
            if (new && notify != null) {
                val notifyCount = notify.newChaptersCount
                // A count of 1 or less deletes the notification row instead of storing 0; for
                // example 3 becomes 2, while 1 is deleted.
                if (notifyCount <= 1) databaseRepository.deleteNotifyUpdate(notify.id)
                else databaseRepository.upsertNotifyUpdate(NotifyUpdateEntity(notify.id, notify.mangaId, notifyCount - 1))
            }
        }
        // Comes last so the checks above still see the chapter's old new_ flag.
        _mangaInfoExtended?.let { mangaInfoExtended ->
            mangaInfoExtended.chapters[index].new_ = false
            mangaInfoExtended.chapters[index].state = true
            databaseRepository.upsertMangaInfo(mangaInfoExtended.toMangaInfoEntity())
        }
    }

    /**
     * Returns null unless switch mode is on. When the viewer has a previous chapter the position
     * is shifted by one: a ReaderPage with index 4 gives 5, and a TransitionPage gives 1 instead
     * of 0.
     */
    fun getSwitchPosition(): Int? {
        val currentPage = _currentPage
        val switchMode = _isSwitchMode
        return when {
            currentPage is ReaderPage && switchMode -> {
                val prevChapter = _viewerChapters?.prevChapter
                if (prevChapter == null) currentPage.index
                else currentPage.index + 1
            }

            currentPage is TransitionPage && switchMode -> {
                val prevChapter = _viewerChapters?.prevChapter
                if (prevChapter == null) 0
                else 1
            }

            else -> null
        }
    }

    fun moveToDirection(direction: Direction) {
        // tryEmit does not suspend; if nothing is collecting, the direction is simply lost.
        _switchPage.tryEmit(direction)
    }

    /**
     * Throws when the manga row is missing. A missing preference is created from the global
     * defaults with id 0, saved, and given the id returned by the upsert.
     */
    private suspend fun mangaPreference(id: Long) {
        databaseRepository.readMangaById(extra.mangaId)
            ?: throw Exception("Can't find any manga with given mangaId: $id")
        var pref = databaseRepository.readMangaPreferenceByMangaId(id)?.toDTO()
        if (pref == null) {
            pref = preferenceHelper.getMangaPreference().copy(id = 0, mangaId = id)
            val mangaPreferenceEntity = pref.toEntity()
            val mangaEntityId = databaseRepository.upsertMangaPreference(mangaPreferenceEntity)
            pref = pref.copy(id = mangaEntityId)
        }
        val mangaPreference = _mangaPreference
        // Only the first successful call emits; later calls only refresh the cached value.
        if (mangaPreference == null) _statePreference.emit(pref)
        _mangaPreference = pref
    }

    /**
     * Persists only, leaving _mangaPreference unchanged and emitting nothing.
     */
    fun updateMangaPreference(mangaPreference: MangaPreference) {
        viewModelScope.launch(Dispatchers.IO) {
            val entity = mangaPreference.toEntity()
            databaseRepository.upsertMangaPreference(entity)
        }
    }

    /**
     * Reports a failure through the same error State as loadChapter.
     */
    fun checkMangaPreference() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mangaId = extra.mangaId
                mangaPreference(mangaId)
            } catch (e: Exception) {
                _state.emit(State(null, 2, e.message ?: "Unknown error", 0))
            }
        }
    }

    /**
     * The callback runs on Main only when filtering leaves no chapters; a manga that is not found
     * does nothing.
     */
    fun isAdultManga(mangaId: Long, callBack: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val mangaAndMangaInfo = databaseRepository.readMangaWithMangaInfoByMangaId(mangaId)
                ?: return@launch
            val isPremium = preferenceHelper.isFullAccess()
            val reportList = databaseRepository.readReportList()
            val chapters = mangaAndMangaInfo.mangaInfoEntity.filterAdultContent(isPremium, reportList, mangaAndMangaInfo.mangaEntity.urlManga).chapters
            val isEmpty = chapters.isEmpty()
            withContext(Dispatchers.Main) {
                if (isEmpty) callBack()
            }
        }
    }

    /**
     * Deletes the folders of read chapters that have a path, clears each path in the given object,
     * then saves it once.
     */
    fun deleteReadChapters(mangaInfo: MangaInfoExtended) {
        viewModelScope.launch(Dispatchers.IO) {
            val viewedChapters = mangaInfo.chapters.filter { it.state && it.path.isNotBlank() }
            for (i in viewedChapters) {
                val file = File(i.path)
                if (file.exists()) file.deleteRecursively()
                mangaInfo.chapters.find { it.url == i.url }?.path = ""
            }
            val entity = mangaInfo.toMangaInfoEntity()
            databaseRepository.upsertMangaInfo(entity)
            cancel()
        }
    }
}
