package com.prinonor.ui.descActivity.viewModel

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil3.memory.RealStrongMemoryCache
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
import com.prinonor.ui.base.model.Status
import com.prinonor.ui.base.state.EventStateHolder
import io.grpc.okhttp.internal.Headers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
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

    private val headers = Headers(databaseRepository, 22)
    private val memoryCache = RealStrongMemoryCache(11, downloadScheduler, eventStateHolder)
    /**
     * With replay 0 a late collector never sees earlier states, and an emission with no collector
     * is lost. DROP_OLDEST means emit never suspends: if a collector falls more than two states
     * behind, the oldest pending ones are discarded.
     */
    val _state = MutableSharedFlow<State>(
        extraBufferCapacity = 2,
        replay = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val state = _state.asSharedFlow()


    val eventState = eventStateHolder.eventState

    /**
     * The default overflow policy suspends, so emit waits once seven URLs are pending for a slow
     * collector. With no collector, the URL is dropped.
     */
    val _continueReading =
        MutableSharedFlow<String>(
            extraBufferCapacity = 7,
        )

    val continueReading = _continueReading.asSharedFlow()

    /**
     * Maps each collection name to the ids of the manga it holds. A null list stays null rather
     * than becoming an empty map.
     */
    val collectionList = databaseRepository
        .readCollectionListFlow
        .map { it?.groupBy({ collection -> collection.collectionName }, { collection -> collection.mangaId }) }

    private suspend fun parseHtml(text: String): CharSequence? {
        // HTML parsing runs on Dispatchers.Default and can be interrupted if the coroutine is
        // cancelled.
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
                // A description that is empty or only whitespace after filtering becomes null, and
                // callers turn it into "".
                null
            }
    }

    fun checkAll(mangaInfoExtended: MangaInfoExtended, mangaId: Long) {
        viewModelScope.launch {
            // copy is shallow and onEach returns the same list, so the chapters of the passed-in
            // object are also marked not new.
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
            // The state is emitted before the writes, so the UI updates without waiting on the
            // database.
            databaseRepository.upsertMangaInfo(data.toMangaInfoEntity())
            databaseRepository
                .favoriteMangaDao
                .readFavoriteMangaByMangaId(mangaId)
                ?.let {
                    // The new-chapter count is reset only for manga that are favorites. Otherwise
                    // no row exists and nothing is written.
                    databaseRepository
                        .updateFavoriteManga(
                            it.copy(
                                newChaptersCount = 0,
                            )
                        )
                }
        }
    }

    fun loadCurrent(mangaId: Long) {
        viewModelScope.launch {
            _state.emit(State(null, Status.LOADING))
            // If no manga row exists, or the parser returns null, no state follows LOADING.
            val manga = databaseRepository
                .readMangaById(mangaId)
                ?: return@launch
            val mangaInfo = databaseRepository.readMangaInfoByMangaId(mangaId)
            try {
                val updatedMangaInfo =
                    parserHelper.getMangaInfo(manga, mangaInfo, manga.source) ?: return@launch
                _state.emit(
                    State(
                        manga
                            .combine(updatedMangaInfo)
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
                // Without cached info there is nothing to show, so an ERROR state carries a
                // placeholder built from the manga row.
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
                // With cached info, a parse failure still yields SUCCESS using the stored data.
                _state.emit(
                    State(
                        manga.combine(mangaInfo)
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


    fun continueReading(mangaId: Long, mangaInfoExtended: MangaInfoExtended?) {
        viewModelScope.launch {
            // Uses the most recently read chapter first, then the last element of the chapter
            // list. It emits "" when neither exists.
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
        }
    }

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

    fun updateFavoriteManga(manga: FavoriteManga) {
        viewModelScope.launch {
            // Keeps the stored id and newChaptersCount so the update targets the existing row
            // without clearing its unread count. Nothing happens when the manga is not a favorite.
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

}
