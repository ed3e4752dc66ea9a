/*
 * Backs the manga description screen: it loads a stored manga, refreshes its details through the
 * parser and cleans the HTML description before publishing the result on state. loadCurrent must
 * succeed before updateChapters does anything, since only it fills the loaded field that
 * updateChapters writes back. Most other methods launch one coroutine in viewModelScope for a
 * single action, such as clearing new-chapter marks, finding the chapter to continue, managing
 * collections and favourites, scheduling downloads or filing reports. Results go out on this
 * class's shared flows or on the shared event holder.
 */
package com.prinonor.ui.descActivity.viewModel

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.FavoriteManga
import com.prinonor.ui.base.model.MangaInfoExtended
import com.prinonor.ui.base.model.State
import com.prinonor.ui.base.model.toManga
import com.prinonor.ui.base.model.toModel
import com.prinonor.ui.base.model.toEntity
import com.prinonor.ui.base.state.EventState
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.report.ReportEntity
import com.prinonor.ui.base.model.Status
import com.prinonor.ui.base.state.EventStateHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible

class DescriptionViewModel(
    val databaseRepository: DatabaseRepository,
    val parserHelper: ParserHelper,
    val cloudDatabase: CloudDatabase,
    val authentication: Authentication,
    val preferenceHelper: SharedPrefHelper,
    eventStateHolder: EventStateHolder,
    downloadScheduler: DownloadScheduler,
) : ViewModel() {

    private val downloadScheduler = downloadScheduler
    private val eventStateHolder = eventStateHolder
    /**
     * With replay 0, a state emitted while nothing collects is lost rather than kept for a later
     * collector. With DROP_OLDEST, emit never suspends: if LOADING and SUCCESS are both still
     * waiting when an ERROR arrives, LOADING is dropped.
     */
    val _state = MutableSharedFlow<State>(
        extraBufferCapacity = 2,
        replay = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val state = _state.asSharedFlow()

    // The manga last shown, whose chapters updateChapters saves.
    private var loaded: MangaInfoExtended? = null


    val eventState = eventStateHolder.eventState

    /**
     * The default overflow policy suspends, so emit waits once seven URLs are pending for a slow
     * collector. The last URL is replayed: one read while the screen is stopped shows on its start.
     */
    val _continueReading =
        MutableSharedFlow<String>(
            replay = 1,
            extraBufferCapacity = 7,
        )

    val continueReading = _continueReading.asSharedFlow()

    // The stored collections, read again by getCollectionList.
    private val _collectionList = MutableSharedFlow<List<Collection>>(replay = 1)
    val collectionList = _collectionList.asSharedFlow()

    /**
     * Converts the HTML off the main thread and strips text colours. It returns null when nothing
     * visible is left, for example for "<p> </p>", which callers turn into an empty description.
     */
    private suspend fun parseHtml(text: String): CharSequence? {
        val htmlParser = runInterruptible(Dispatchers.Default) {
            HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        val spanBuilder = SpannableString.valueOf(htmlParser)
        spanBuilder.getSpans(0, spanBuilder.length, ForegroundColorSpan::class.java)
            .forEach { span ->
                spanBuilder.removeSpan(span)
            }
        // Drops characters of the Specials block, such as the object replacement character left by images
        return spanBuilder
            .filter { char ->
                char !in '\ufff0'..'\uffff'
            }
            .ifBlank {
                null
            }
    }

    /**
     * Emits the cleared state first and then persists it, so the screen updates before the
     * database writes finish.
     */
    fun checkAll(mangaInfoExtended: MangaInfoExtended, mangaId: Long) {
        viewModelScope.launch {
            // onEach changes the existing chapter objects, and copy keeps the same list, so the
            // caller's mangaInfoExtended also ends up with every chapter marked not new.
            val data = mangaInfoExtended
                .copy(
                    chapters = mangaInfoExtended.chapters
                        .onEach { chapter ->
                            chapter.new = false
                        }
                )
            _state.emit(
                State(data, Status.SUCCESS)
            )
            databaseRepository.upsertMangaInfo(data.toMangaInfoEntity())
            // Resets the favourite's new-chapter badge, but only when the manga is a favourite.
            // Otherwise nothing more is written.
            databaseRepository
                .favoriteMangaDao
                .readFavoriteMangaByMangaId(mangaId)
                ?.let {
                    databaseRepository
                        .updateFavoriteManga(
                            it.copy(
                                newChaptersCount = 0,
                            )
                        )
                }
        }
    }

    /**
     * Emits LOADING, then SUCCESS with parsed data, or falls back to the stored info on failure.
     * If the manga is not stored or the parser returns null, LOADING stays the last state emitted.
     */
    fun loadCurrent(mangaId: Long) {
        viewModelScope.launch {
            _state.emit(State(null, Status.LOADING))
            val manga = databaseRepository
                .readMangaById(mangaId)
                ?: return@launch
            val mangaInfo = databaseRepository.readMangaInfoByMangaId(mangaId)
            // Because parseHtml also runs inside this try, an exception while cleaning the fresh
            // description falls back to the stored info as well.
            try {
                // The stored info is passed to the parser along with the manga and its source.
                val updatedMangaInfo =
                    parserHelper.getMangaInfo(manga, mangaInfo, manga.source) ?: return@launch
                _state.emit(
                    State(
                        manga
                            .combine(updatedMangaInfo)
                            .also { loaded = it }
                            .copy(
                                description = parseHtml(text = updatedMangaInfo.description)
                                    ?.toString()
                                    ?.trim()
                                    .orEmpty(),
                            ),
                        Status.SUCCESS,
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // With no stored info to fall back on, this builds a placeholder from the manga's
                // own fields, with empty chapter and genre lists, and reports ERROR with the
                // exception's message.
                if (mangaInfo == null) {
                    _state.emit(
                        State(
                            MangaInfoExtended(
                                0L,
                                manga.mangaId,
                                manga.name,
                                manga.imgUrl,
                                manga.urlManga,
                                manga.source,
                                manga.isNSFW,
                                manga.isLicensed,
                                manga.progress,
                                manga.isDownload,
                                "",
                                Author("", "Default no image", ""),
                                "",
                                emptyList(),
                                emptyList(),
                                "",
                                "",
                                "",
                            ),
                            Status.ERROR,
                            e.localizedMessage ?: "Unknown error",
                        )
                    )
                    return@launch
                }
                _state.emit(
                    State(
                        manga.combine(mangaInfo)
                            .also { loaded = it }
                            .copy(
                                description = parseHtml(text = mangaInfo.description)
                                    ?.toString()
                                    ?.trim()
                                    .orEmpty(),
                            ),
                        Status.SUCCESS,
                    )
                )
            }
        }
    }


    /**
     * Emits the URL of the most recently read chapter. Failing that, it emits the last entry of
     * the given chapter list, and failing both, an empty string. With replay 1, even the empty
     * string is replayed to the next collector.
     */
    fun continueReading(mangaId: Long, mangaInfoExtended: MangaInfoExtended?) {
        viewModelScope.launch {
            _continueReading.emit(
                databaseRepository
                    .readRecentMangaChapterByMangaId(mangaId)?.url
                    ?: mangaInfoExtended?.chapters?.lastOrNull()?.url
                    ?: ""
            )
        }
    }

    fun createCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.upsertCollection(collection.toEntity())
            // The sheet's list shows the new collection.
            getCollectionList()
        }
    }

    /**
     * Unlike createCollection, this does not call getCollectionList, so collectionList keeps
     * showing the deleted collection until that is called again.
     */
    fun deleteCollection(collection: Collection) {
        viewModelScope.launch {
            databaseRepository.deleteCollection(collection.toEntity())
        }
    }

    fun insertFavoriteManga(manga: FavoriteManga) {
        viewModelScope.launch {
            databaseRepository.insertFavoriteManga(manga.toEntity())
        }
    }

    /**
     * Keeps the stored row's id and newChaptersCount, so an edit from the screen updates the
     * existing row without resetting its badge. If the manga is not a favourite yet, nothing is
     * written.
     */
    fun updateFavoriteManga(manga: FavoriteManga) {
        viewModelScope.launch {
            databaseRepository
                .favoriteMangaDao
                .readFavoriteMangaByMangaId(manga.mangaId)
                ?.let { favorite ->
                    databaseRepository.updateFavoriteManga(
                        manga.toEntity().copy(
                            id = favorite.id,
                            newChaptersCount = favorite.newChaptersCount,
                        )
                    )
                }
        }
    }

    sealed class Event {
        data class Error(val message: String) : Event()
    }

    /**
     * Takes one snapshot of the collection table with first(). Later database changes reach
     * collectionList only when this is called again.
     */
    fun getCollectionList() {
        viewModelScope.launch {
            _collectionList.emit(databaseRepository.readCollectionListFlow.first().map { it.toModel() })
        }
    }

    // The stored chapters of the manga; with demo only the first five, as the description shows them.
    fun observeChapters(mangaId: Long, demo: Boolean): Flow<List<Chapter>> = flow {
        val chapters = databaseRepository.readMangaInfoByMangaId(mangaId)?.chapters ?: emptyList()
        emit(if (demo) chapters.take(5) else chapters)
    }

    /**
     * Returns without launching anything until loadCurrent has stored a value in loaded. The given
     * chapters replace the whole chapter list of that snapshot.
     */
    fun updateChapters(chapters: List<Chapter>) {
        val mangaInfo = loaded ?: return
        viewModelScope.launch {
            databaseRepository.upsertMangaInfo(mangaInfo.copy(chapters = chapters).toMangaInfoEntity())
        }
    }

    // Queues every free chapter of the manga for download.
    fun downloadManga(mangaInfoExtended: MangaInfoExtended) {
        viewModelScope.launch {
            try {
                // If no chapter is free, the task still gets scheduled, with an empty id array.
                val chapters = mangaInfoExtended.chapters.filter { it.free }
                val task = DownloadTask(chapters.map { it.id }.toLongArray(), mangaInfoExtended.mangaId)
                downloadScheduler.schedule(mangaInfoExtended.toManga() to task)
                // QUEUE is emitted only after schedule returns. An exception from scheduling is
                // reported as an Error event carrying its message instead.
                eventStateHolder._eventState.emit(EventState(com.prinonor.ui.base.state.Event.QUEUE))
            } catch (e: Exception) {
                e.printStackTrace()
                eventStateHolder._eventState.emit(Event.Error(e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    // Puts the manga on the local report list.
    fun sendReport(mangaId: Long) {
        viewModelScope.launch {
            // No report is written when the manga is not in the database. The report keeps only
            // the manga's URL and name, not its id.
            val manga = databaseRepository.readMangaById(mangaId) ?: return@launch
            databaseRepository.reportDao.insertReport(ReportEntity(0L, manga.urlManga, manga.name))
        }
    }

}
