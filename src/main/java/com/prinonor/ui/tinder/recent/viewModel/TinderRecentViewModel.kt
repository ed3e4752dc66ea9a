/*
 * Exposes the swipe history as one StateFlow: the repository's joined entries are sorted newest
 * first, merged into the current state, and written back by a collector started in init. A swiped
 * row is deleted by its manga id through the repository's DAO.
 */
package com.prinonor.ui.tinder.recent.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.data.db.relations.TinderRecentAndManga
import com.prinonor.ui.base.model.TinderRecent
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder
import com.prinonor.data.db.repository.DatabaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TinderRecentViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {
    data class RecentUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<Any>,
        val hasMoreData: Boolean
    )

    /**
     * Starts idle on page 1 with hasMoreData false, so loadMore does nothing until that flag is
     * set.
     */
    private val _uiState = MutableStateFlow(
        RecentUiState(false, 1, emptyList(), false)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Ids 3, 7, 5 become 7, 5, 3, and each emission clears isLoading.
     */
    val paginatedDataFlow = databaseRepository.readTinderRecentWithMangaListFlow
        .map { list ->
            list.sortedByDescending { it.add }
        }
        .combine(_uiState) { list, uiState ->
            uiState.copy(
                isLoading = false,
                data = list
            )
        }

    init {
        viewModelScope.launch {
            // The write re-triggers combine, but the copy equals the current value and StateFlow
            // drops equal values, so the loop settles.
            paginatedDataFlow.collect { _uiState.value = it }
        }
    }

    /**
     * Every entry is shown at once, so another page is asked for only while hasMoreData says so.
     */
    fun loadMore() {
        if (_uiState.value.hasMoreData) {
            // isLoading stays true only until combine re-emits and resets it.
            _uiState.update { it.copy(isLoading = true, currentPage = it.currentPage + 1) }
        }
    }

    /**
     * A row swiped away in either direction is deleted from the history.
     */
    fun onItemChanged(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
        // Data that is not a TinderRecent ends the call with nothing deleted.
        val recent = (viewHolder as BaseMangaViewHolder).bindData as? TinderRecent ?: return
        viewModelScope.launch {
            databaseRepository.tinderRecentDao.deleteTinderRecentByMangaId(recent.mangaId)
        }
    }
}

/**
 * Order of the swipe: a later swipe has a larger id.
 */
val TinderRecentAndManga.add: Long
    get() = tinderRecentEntity.id

/**
 * id, mangaId and state come from the history row, and the rest comes from the manga.
 */
fun TinderRecentAndManga.toTinderRecent(): TinderRecent = TinderRecent(
    id = tinderRecentEntity.id,
    mangaId = tinderRecentEntity.mangaId,
    name = mangaEntity.name,
    imgUrl = mangaEntity.imgUrl,
    urlManga = mangaEntity.urlManga,
    isNSFW = mangaEntity.isNSFW,
    isLicensed = mangaEntity.isLicensed,
    state = tinderRecentEntity.state,
    sourceID = mangaEntity.source
)
