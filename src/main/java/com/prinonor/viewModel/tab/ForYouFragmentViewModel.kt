/*
 * Holds the state for a tab that lists popular manga. It loads the list through the parser helper
 * on the IO dispatcher and publishes loading, success and error states on a shared flow. It also
 * reads and saves the current source, saves favourites, and works out which chapter URL to open
 * for a manga. Database writes run in the background, but the callback for opening a chapter runs
 * on the main thread.
 */
package com.prinonor.viewModel.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForYouFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so a state emitted while nothing collects is dropped. The
     * UI must collect it before calling loadPopularList.
     */
    private val _statePopular: MutableSharedFlow<State> = MutableSharedFlow()
    val statePopular = _statePopular.asSharedFlow()

    val readCurrentSource = databaseRepository.readCurrentSourceFlow.map { it.toDTO() }
    private var job: Job? = null

    fun upsertCurrentSource(currentSource: CurrentSource) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.upsertCurrentSource(currentSource.toEntity())
        }
    }

    // State status codes: 0 = loading, 1 = success, 2 = error
    fun loadPopularList(sourceName: String?) {
        // A call made while an earlier load is still running is ignored instead of restarting it.
        // Once that job finishes, the next call starts a new load.
        if (job?.isActive == true) return
        job = viewModelScope.launch(Dispatchers.IO) {
            _statePopular.emit(State(null, 0))
            try {
                val popular = parserHelper.getPopularMangaList(sourceName).map { it.toDTO() }
                _statePopular.emit(State(popular, 1))
            } catch (e: Exception) {
                // When the job is cancelled, for example as the ViewModel scope ends, the
                // coroutine ends without emitting an error state.
                if (e is CancellationException) return@launch
                e.printStackTrace()
                _statePopular.emit(State(null, 2, e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    fun readNow(
        manga: Manga,
        action: (String?) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val localManga = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val recentChapter = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                // If getMangaInfo returns null, the coroutine ends quietly and action is never
                // called.
                val mangaInfo = parserHelper.getMangaInfo(
                    manga.toEntity(),
                    localManga,
                    manga.source,
                ) ?: return@launch
                // Resume from the last read chapter, otherwise start from the last one in the list
                val chapterUrl = recentChapter?.url ?: mangaInfo.chapters.last().url
                // action runs on the main thread, so the callback can touch the UI.
                withContext(Dispatchers.Main) {
                    action.invoke(chapterUrl)
                }
            } catch (e: Exception) {
                // Any failure here is only logged and action is not called. This includes last()
                // throwing on an empty chapter list.
                e.printStackTrace()
            }
        }
    }

    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.insertFavoriteManga(manga.toFavorite().toEntity())
        }
    }
}
