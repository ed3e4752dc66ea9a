/*
 * Loads a paged list of manga from stored swipe records whose state flag is set, and also saves
 * favorites and finds which chapter to open. setData and updateData share one page counter. Each
 * raises the counter before reading and then emits a loading, result or error state, setData on
 * state for the first load and updateData on stateUpdate for appended pages. On failure the
 * counter is lowered again, so the next call retries the same page. readNow combines stored info,
 * reading history and parsed chapters into a chapter URL that it hands back on the main thread.
 */
package com.prinonor.viewModel.tinder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TinderMatchViewModel(
    private val databaseRepository: DatabaseRepository, private val parserHelper: ParserHelper
) : ViewModel() {

    /**
     * Pages loaded so far, counted in steps of 30; both loaders raise it before their coroutine
     * starts.
     */
    private var page = 0

    /**
     * With no replay, states emitted while nothing collects are dropped.
     */
    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()

    private val _stateUpdate = MutableSharedFlow<State>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    private var job: Job? = null

    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.insertFavoriteManga(manga.toFavorite().toEntity())
        }
    }

    fun readNow(manga: Manga, action: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val mangaHistory = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                val mangaData = parserHelper.getMangaInfo(manga.toEntity(), mangaInfo, manga.source)
                // A null parser result ends the call without invoking action; an empty chapter
                // list makes last() throw, and the catch below only prints that.
                mangaData?.let {
                    // Continue from the last read chapter, otherwise from the last entry of the chapter list
                    val chapterUrl = mangaHistory?.url ?: mangaData.chapters.last().url
                    withContext(Dispatchers.Main) {
                        action(chapterUrl)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setData() {
        page++
        job = viewModelScope.launch(Dispatchers.IO) {
            _state.emit(State(responseCode = 0))
            try {
                val tinderRecentWithMangaList =
                    databaseRepository.readTinderRecentWithMangaList().filter { it.tinderRecentEntity.state }
                        .map { it.mangaEntity }
                // A page holds 30 entries
                val data =
                    if (tinderRecentWithMangaList.size / 30f >= page) tinderRecentWithMangaList.subList(0, page * 30) else tinderRecentWithMangaList
                _state.emit(
                    State(
                        data = data.map(MangaEntity::toDTO),
                        responseCode = 1
                    )
                )
            } catch (e: Exception) {
                // Cancellation returns without emitting an error state and without lowering page.
                if(e is CancellationException) return@launch
                e.printStackTrace()
                page--
                _state.emit(
                    State(
                        responseCode = 2,
                        errorText = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun updateData(itemCount: Int) {
        page++
        job = viewModelScope.launch(Dispatchers.IO) {
            _stateUpdate.emit(State(responseCode = 0))
            try {
                val tinderRecentWithMangaList =
                    databaseRepository.readTinderRecentWithMangaList().filter { it.tinderRecentEntity.state }
                        .map { it.mangaEntity }
                // Returns only the entries after those the caller already shows. With 75 entries,
                // itemCount 60 and page 3, 2.5 < 3, so drop(60) yields 15.
                val data =
                    if (tinderRecentWithMangaList.size / 30f >= page) tinderRecentWithMangaList.subList(
                        itemCount,
                        page * 30
                    ) else tinderRecentWithMangaList.drop(itemCount)
                // Code 3 marks an empty slice, meaning no further entries remain.
                _stateUpdate.emit(
                    State(
                        data = data.map(MangaEntity::toDTO),
                        responseCode = if (data.isNotEmpty()) 1 else 3
                    )
                )
            } catch (e: Exception) {
                if(e is CancellationException) return@launch
                e.printStackTrace()
                page--
                _stateUpdate.emit(
                    State(
                        responseCode = 2,
                        errorText = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }
}
