package com.prinonor.ui.tinder.match.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.entity.tinderRecent.TinderRecentEntity
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.mapper.toFavorite
import com.prinonor.data.db.mapper.toFavoriteEntity
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.Manga
import com.prinonor.data.parser.helper.ParserHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TinderMatchViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper
) : ViewModel() {

    private val _uiState = MutableStateFlow(MatchUiState())
    private val mangaListFlow = databaseRepository.readTinderRecentWithMangaListFlow
        .map { list -> list.filter { it.tinderRecentEntity.state }.map { it.manga } }

    val uiState: StateFlow<MatchUiState> = _uiState.asStateFlow()

    // Shows the first currentPage * 30 items and records whether more remain
    val paginatedDataFlow = combine(
        mangaListFlow,
        _uiState
    ) { mangaList, state ->
        val endIndex = state.currentPage * 30
        // take already stops at the list end, so both branches give the same result: 45 items on
        // page 2 shows all 45 with hasMoreData false, and 70 items shows 60 with true.
        val paginatedList = if (endIndex > mangaList.size) mangaList else mangaList.take(endIndex)

        // Writing to _uiState, which combine also reads, makes combine run again. This settles
        // because StateFlow drops a value equal to the current one.
        _uiState.update {
            it.copy(hasMoreData = endIndex < mangaList.size)
        }

        return@combine paginatedList
    }

    init {
        viewModelScope.launch {
            paginatedDataFlow.collect { list ->
                _uiState.update { it.copy(data = list) }
            }
        }
    }


    /**
     * Shows 30 more matches; the list of the next page is emitted through uiState.
     */
    fun loadPlusMatchList() {
        _uiState.update { it.copy(currentPage = it.currentPage + 1) }
    }

    fun addManga(manga: Manga) {
        viewModelScope.launch {
            databaseRepository.insertFavoriteManga(manga.toFavorite().toFavoriteEntity())
        }
    }

    /**
     * Hides the manga from the matches by marking its swipe a dislike, then calls onHidden.
     */
    fun addHideManga(manga: Manga, onHidden: () -> Unit) {
        viewModelScope.launch {
            setLiked(manga, false)
            onHidden()
        }
    }

    /**
     * Undoes a hide: the swipe is a like again, then onShown gets the manga.
     */
    fun removeHideManga(manga: Manga, onShown: (Manga) -> Unit) {
        viewModelScope.launch {
            setLiked(manga, true)
            onShown(manga)
        }
    }

    /**
     * A hide is kept only in this device's swipe history; there is no server copy to delete.
     */
    fun deleteServerData(manga: Manga) = Unit

    private suspend fun setLiked(manga: Manga, isLiked: Boolean) {
        databaseRepository.tinderRecentDao.deleteTinderRecentByMangaId(manga.mangaId)
        databaseRepository.tinderRecentDao.upsertTinderRecent(TinderRecentEntity(0L, manga.mangaId, isLiked))
    }

    data class MatchUiState(
        val isLoading: Boolean = false,
        val currentPage: Int = 1,
        val data: List<Any> = emptyList(),
        val hasMoreData: Boolean = false
    )
}

val TinderRecentAndManga.manga: Manga
    get() = mangaEntity.toDTO()
