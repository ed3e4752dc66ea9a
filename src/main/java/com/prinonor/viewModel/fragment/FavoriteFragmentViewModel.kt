/*
 * Manages favorite manga entries held by DatabaseRepository: it maps the stored favorites into
 * CheckedMangaModel lists and runs update checks, deletions, searches and chapter lookups on the
 * IO dispatcher inside viewModelScope. Update progress goes out through state, search results
 * through stateSearch, and the chapter URL for reading is handed to a callback on the main thread.
 * Both shared flows are built with no replay, so only collectors active at emission time see a
 * value.
 */
package com.prinonor.viewModel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.model.CheckedMangaModel
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.base.model.State

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

class FavoriteFragmentViewModel(val databaseRepository: DatabaseRepository,
                                val parserHelper: ParserHelper): ViewModel() {

    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()

    private val _stateFavorite = MutableStateFlow(FavoriteState.DEFAULT)
    val stateFavorite = _stateFavorite.asStateFlow()

    private val _stateSearch = MutableSharedFlow<List<CheckedMangaModel>>()
    val stateSearch = _stateSearch.asSharedFlow()

    /**
     * Each database emission is converted item by item, so observers get a fresh CheckedMangaModel
     * list whenever the favorites change.
     */
    val readFavoriteManga = databaseRepository.readFavoriteWithMangaListFlow.map { list ->
        list.map { it.toCheckedManga() }
    }

    fun checkUpdate() {
        viewModelScope.launch(Dispatchers.IO) {
            // Code 0 is emitted before any work, 1 after every favorite is processed, and 2 with
            // the error message on failure.
            _state.emit(State(code = 0))
            try {
                val list = databaseRepository.readFavoriteMangaList()
                // The loop runs inside one try, so a missing manga or a failing check stops the
                // remaining favorites and reports code 2.
                list.forEach { favorite ->
                    val manga = databaseRepository.readMangaById(favorite.mangaId)
                        ?: throw Exception("Can not find manga associated by given id.")
                    val mangaInfo = databaseRepository.readMangaInfoByMangaId(favorite.mangaId)
                    parserHelper.checkUpdate(manga, favorite, mangaInfo)
                }
                _state.emit(State(result = true, code = 1))
            } catch (ex: Exception) {
                ex.printStackTrace()
                _state.emit(State(code = 2, error = ex.localizedMessage ?: "Unknown error"))
            }
        }
    }

    fun deleteChosenManga(list: List<CheckedMangaModel>) {
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach {
                // One delete call is made per selected model, keyed by its id.
                databaseRepository.favoriteMangaDao.deleteFavoriteById(it.id)
            }
        }
    }

    fun deleteFavoriteManga(id: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            databaseRepository.favoriteMangaDao.deleteFavoriteById(id)
        }
    }

    fun readNow(manga: Manga, action: (url: String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val mangaInfo = databaseRepository.readMangaInfoByMangaId(manga.mangaId)
                val servContentNumber = databaseRepository.readRecentMangaChapterByMangaId(manga.mangaId)
                val serverManga = parserHelper.getMangaInfo(manga.toEntity(), mangaInfo, manga.source)
                if (serverManga != null) {
                    // The most recently stored chapter wins; without one the last chapter from the
                    // server is used, and an empty chapter list throws and lands in the catch
                    // below.
                    val serverChapter = servContentNumber?.url ?: serverManga.chapters.last().url
                    // The callback runs on Main so it can touch the UI; when getMangaInfo returns
                    // null it is never called.
                    withContext(Dispatchers.Main) {
                        action(serverChapter)
                    }
                }
            } catch (ex: Exception) { ex.printStackTrace() }
        }
    }

    fun searchFavorite(query: String?, collection: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            var listFromDb = databaseRepository.favoriteMangaDao.searchFavorite(query).map {
                it.toCheckedManga()
            }
            // A null collection skips filtering, while any other value keeps only exact matches.
            if (collection != null) {
                listFromDb = listFromDb.filter { it.collection == collection }
            }
            _stateSearch.emit(listFromDb)
        }
    }

}
