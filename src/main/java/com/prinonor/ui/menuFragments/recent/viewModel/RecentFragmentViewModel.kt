/*
 * Holds the screen state of the recent list. It takes the repository's recent flow, reverses each
 * emitted list, maps it to RecentManga and combines it with the state flow. A coroutine started in
 * init then writes each result into the state's data. The paging fields keep their initial values
 * in this code.
 */
package com.prinonor.ui.menuFragments.recent.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.ui.base.model.RecentManga as RecentMangaWithMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecentFragmentViewModel(
    val databaseRepository: DatabaseRepository,
) : ViewModel() {

    data class RecentUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<RecentMangaWithMangaInfo>,
        val hasMoreData: Boolean
    )

    private val _uiState = MutableStateFlow(
        RecentUiState(
            isLoading = false,
            currentPage = 1,
            data = emptyList(),
            hasMoreData = false
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Every state update makes combine emit the same list again. The loop stops because the
     * data-class copy equals the current state and StateFlow drops equal values.
     */
    val paginatedDataFlow = combine(
        databaseRepository.readRecentWithMangaListFlow
            .map { list -> list.reversed().map { it.toRecentManga() } },
        _uiState
    ) { recentList, _ -> recentList }

    init {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled when the ViewModel is cleared.
            paginatedDataFlow.collect { recentList ->
                _uiState.update { it.copy(data = recentList) }
            }
        }
    }

}
