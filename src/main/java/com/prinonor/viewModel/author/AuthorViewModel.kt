/*
 * Loads the manga list for the author of a stored manga and pages through it. setData reads the
 * manga and its info from the database, publishes the author on stateAuthor, then fetches a page
 * of the list into state. updateData reuses the stored record to fetch the following pages into
 * stateUpdate. The page counter is shared by both methods but only updateData moves it. The other
 * methods save a favorite or find the chapter URL to open.
 */
package com.prinonor.viewModel.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class AuthorViewModel(private val databaseRepository: DatabaseRepository, private val parserHelper: ParserHelper) : ViewModel() {

    /**
     * Set by setData; until it is non-null, updateData stops after its loading emission without
     * fetching.
     */
    private var localMangaAndMangaInfo: MangaAndMangaInfo? = null
    /**
     * setData fetches whatever page this holds, which is 0 unless updateData has already moved it.
     * updateData increments before fetching, so after setData the first update asks for page 1. If
     * that fails, the page rolls back to 0, so the next call asks for page 1 again.
     */
    private var page: Int = 0

    private var extra = BaseIntentExtra()

    /**
     * These flows have no replay, so any value emitted while nothing is collecting is not kept.
     */
    private val _stateUpdate = MutableSharedFlow<State>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()

    private val _stateAuthor = MutableSharedFlow<Author>()
    val stateAuthor = _stateAuthor.asSharedFlow()

    fun setData(extra: BaseIntentExtra) {
        viewModelScope.launch(Dispatchers.IO) {
            // Status 0 is emitted before the work starts; success emits 1 with the mapped list,
            // and failure emits 2 with the message.
            _state.emit(State(status = 0))
            try {
                localMangaAndMangaInfo = databaseRepository.readMangaWithMangaInfoByMangaId(extra.mangaId)
                    ?: throw Exception("Can not find manga info associated by given id.")
                // The author is published before the network fetch, so it still appears even if
                // the list fetch fails.
                _stateAuthor.emit(localMangaAndMangaInfo!!.mangaInfoEntity.author)
                val authorMangaList = parserHelper.getAuthorMangaList(
                    page,
                    localMangaAndMangaInfo!!.mangaInfoEntity.author.url,
                    localMangaAndMangaInfo!!.mangaEntity.source
                )
                _state.emit(State(authorMangaList.map { it.toDTO() }, 1))
            } catch (e: Exception) {
                e.printStackTrace()
                // The page was not advanced, so the failed page is requested again
                _state.emit(
                    State(
                        status = 2,
                        error = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun updateData() {
        viewModelScope.launch(Dispatchers.IO) {
            _stateUpdate.emit(State(status = 0))
            try {
                val info = localMangaAndMangaInfo ?: return@launch
                page++
                val authorMangaList =
                    parserHelper.getAuthorMangaList(
                        page,
                        info.mangaInfoEntity.author.url,
                        info.mangaEntity.source
                    )
                // An empty page gives status 3 instead of 1 and carries the empty list.
                _stateUpdate.emit(State(authorMangaList.map { it.toDTO() }, if (authorMangaList.isNotEmpty()) 1 else 3))
            } catch (e: Exception) {
                e.printStackTrace()
                // Roll back the page so the failed page is requested again
                page--
                _stateUpdate.emit(
                    State(
                        status = 2,
                        error = e.localizedMessage ?: "Unknown error"
                    )
                )
            }
        }
    }

    fun insertFavoriteManga(manga: Manga) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.insertFavoriteManga(manga.toFavorite().toEntity())
        }
    }

    fun readNow(manga: Manga, action: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mangaAndMangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val chapter = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                // If this returns null, the apply block is skipped and action is never called.
                val mangaInfoPack =
                    parserHelper.getMangaInfo(manga.toEntity(), mangaAndMangaInfo, manga.source)
                mangaInfoPack?.apply {
                    // Continue from the most recently read chapter, otherwise start from the last listed one
                    val urlStartChapter = chapter?.url ?: chapters.last().url
                    // Switches to the main dispatcher so that action runs on the main thread.
                    withContext(Dispatchers.Main) { action(urlStartChapter) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
