/*
 * Loads an author's manga page by page and exposes them as a state flow for the author screen. It
 * also publishes the author and adds or removes favourites. execute must run first: it reads the
 * manga with its info from the database and keeps that record. Every later page request takes the
 * author URL and source from that record, so without it loadNextPage and loadPage do nothing.
 * Pages come from the parser helper, and loadPage merges them into AuthorUiState.
 */
package com.prinonor.ui.authorActivity.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.model.Manga
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AuthorUiState())
    val uiState = _uiState.asStateFlow()

    /** Replays the last author: one read before the screen collects (from its start) still shows. */
    private val _stateAuthor = MutableSharedFlow<Author>(replay = 1)
    val stateAuthor = _stateAuthor.asSharedFlow()

    /**
     * Set by execute once the manga is found. It stays null if the manga isn't found, which blocks
     * all paging.
     */
    var localMangaAndMangaInfo: MangaAndMangaInfo? = null

    data class AuthorUiState(
        val isLoading: Boolean = false,
        val currentPage: Int = 1,
        val data: List<Any> = emptyList(),
        val hasMoreData: Boolean = false,
        val error: String? = null,
    )

    // Reads the manga's author and loads the first page of the author's manga.
    suspend fun execute(baseIntentModel: BaseIntentExtra) {
        /**
         * Loading is flagged before the database read, so loadNextPage can't start a page while
         * the first one is still being fetched.
         */
        _uiState.update { it.copy(isLoading = true, error = null) }
        val info = databaseRepository.readMangaWithMangaInfoByMangaId(baseIntentModel.mangaId)
        if (info == null) {
            _uiState.update { it.copy(isLoading = false, error = "Can not find manga info associated by given id.") }
            return
        }
        localMangaAndMangaInfo = info
        _stateAuthor.emit(info.mangaInfoEntity.author)
        /**
         * Runs in the caller's coroutine, unlike later pages, which loadNextPage launches on the
         * IO dispatcher.
         */
        loadPage(1)
    }

    // Asks for the page after the loaded ones while more may follow and none is loading.
    fun loadNextPage() {
        // The snapshot is taken before isLoading is set, so the page number comes from the last
        // page loaded. For example, with currentPage 2 this asks for page 3.
        val state = _uiState.value
        // hasMoreData starts false, so nothing is requested until a first page has come back
        // non-empty.
        if (state.isLoading || !state.hasMoreData || localMangaAndMangaInfo == null) return
        _uiState.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch(Dispatchers.IO) { loadPage(state.currentPage + 1) }
    }

    private suspend fun loadPage(page: Int) {
        val info = localMangaAndMangaInfo ?: return
        try {
            val list = parserHelper.getAuthorMangaList(
                page,
                info.mangaInfoEntity.author.url,
                info.mangaEntity.source
            ).map { it.toManga() }
            _uiState.update {
                it.copy(
                    isLoading = false,
                    currentPage = page,
                    data = if (page == 1) list else it.data + list,
                    hasMoreData = list.isNotEmpty(),
                    error = null,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // After a later page fails, currentPage and data stay as they were, so the next
            // loadNextPage asks for that same page again.
            _uiState.update { it.copy(isLoading = false, error = e.localizedMessage ?: "Unknown error") }
        }
    }

    // Adds the manga to the favourites in the collection given, then runs action on the main thread.
    suspend fun change(manga: Manga, collectionId: String, action: () -> Unit) {
        // Inserts only when the manga has no favourite yet. An existing entry keeps its
        // collection, and action still runs either way.
        if (databaseRepository.favoriteMangaDao.readFavoriteMangaByMangaId(manga.mangaId) == null) {
            databaseRepository.insertFavoriteManga(FavoriteMangaEntity(mangaId = manga.mangaId, collectionId = collectionId))
        }
        withContext(Dispatchers.Main) { action() }
    }

    suspend fun delete(manga: Manga) {
        // Finds the favourite row by manga id and deletes it by the row's own id. Nothing happens
        // if the manga isn't a favourite.
        databaseRepository.favoriteMangaDao.readFavoriteMangaByMangaId(manga.mangaId)?.let {
            databaseRepository.deleteFavoriteMangaById(it.id)
        }
    }

    /**
     * The arguments are positional, so their order must match the Manga constructor.
     */
    private fun MangaEntity.toManga() =
        Manga(mangaId, name, imgUrl, urlManga, isNSFW, isLicensed, isDownload, source, progress)

}
