/*
 * Serves a paged manga list for one source to a screen, plus a few actions on a chosen manga. The
 * load methods read cached entries from the database repository and fall back to the parser helper
 * when the cache cannot cover the requested page. Loading, result and error states go out on two
 * shared flows: stateUpdate for appending a page and state for a full reload. Callers set page and
 * source before calling either load method, since both read them when the coroutine runs.
 */
package com.prinonor.viewModel.tab

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.ui.base.model.CurrentSource
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class AllFragmentViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper
) : ViewModel() {

    private var job: Job? = null
    var page = 0
    var source: Source = RuSources.READMANGA

    /**
     * A missing current-source row is mapped to a default CurrentSource, so collectors never
     * receive null.
     */
    val readCurrentSource = databaseRepository.readCurrentSourceFlow
        .map { it?.toDTO() ?: CurrentSource() }

    /**
     * With no replay, states emitted while nothing is collecting are dropped.
     */
    private val _stateUpdate = MutableSharedFlow<State>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()

    // State status codes: 0 loading, 1 success, 2 error, 3 no more items
    fun updateData(itemCount: Int) {
        viewModelScope.launch {
            _stateUpdate.emit(value = State(status = 0))
            try {
                val mangaList =
                    databaseRepository.readMangaListBySource(source.url).run {
                        // The first test means size >= page*30, so the subList end is in range;
                        // e.g. 60 cached, page 2, itemCount 30 gives items 30..59, while 45 cached
                        // gives 1.5 < 2 and goes to the parser.
                        if (this.size / 30f >= page && itemCount < page * 30)
                            subList(itemCount, page * 30)
                        else
                            parserHelper.getMangaList(page, source.name)
                    }
                _stateUpdate.emit(
                    value = State(
                        mangaList.map { it.toDTO() },
                        if (mangaList.isNotEmpty()) 1 else 3
                    )
                )

            } catch (e: Exception) {
                // Coroutine cancellation surfaces as this exception type on the JVM, so a cleared
                // scope ends quietly without emitting an error.
                if (e is CancellationException) return@launch
                e.printStackTrace()
                // Stepping page back keeps it equal to the last page that loaded.
                page--
                _stateUpdate.emit(value = State(status = 2, message = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    fun setData() {
        viewModelScope.launch {
            _state.emit(value = State(status = 0))
            try {
                val mangaList =
                    databaseRepository.readMangaListBySource(source.url).run {
                        // Page 0 passes this test and yields an empty sublist with status 1; 100
                        // cached at page 3 yields items 0..89.
                        if (this.size / 30f >= page)
                            subList(0, page * 30)
                        else
                            parserHelper.getMangaList(page, source.name)
                    }
                _state.emit(
                    value = State(
                        mangaList.map { it.toDTO() },
                        1
                    )
                )
            } catch (e: Exception) {
                if (e is CancellationException) return@launch
                e.printStackTrace()
                page--
                _state.emit(value = State(status = 2, message = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    fun upsertCurrentSource(currentSource: CurrentSource) {
        viewModelScope.launch {
            databaseRepository.upsertCurrentSource(currentSource.toEntity())
        }
    }

    /**
     * Opens the most recently read chapter from the database, else the last chapter of freshly
     * parsed info; a null info result or any exception, including an empty chapter list, means
     * action is not called.
     */
    fun readNow(manga: Manga, action: (String) -> Unit) {
        viewModelScope.launch {
            try {
                val mangaInfo =
                    databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val chapter =
                    databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                parserHelper.getMangaInfo(
                    manga.toEntity(),
                    mangaInfo,
                    manga.source
                )?.let { info ->
                    val chapterUrl = chapter?.url ?: info.chapters.last().url
                    // Keeps the UI callback on the main thread.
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
     * The manga is converted to a favorite before being stored as an entity.
     */
    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch {
            databaseRepository.insertFavoriteManga(manga.toFavorite().toEntity())
        }
    }

}
