package com.prinonor.ui.tinder.recent.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class TinderRecentViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {
    data class RecentUiState(
        val isLoading: Boolean,
        val currentPage: Int,
        val data: List<Any>,
        val hasMoreData: Boolean
    )

    /**
     * Only isLoading and data are replaced below, so currentPage and hasMoreData keep whatever
     * this state already holds.
     */
    private val _uiState = MutableStateFlow(
        RecentUiState(false, 1, emptyList(), false)
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Highest add value first.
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
            // Writing into the flow that combine reads re-triggers it once. The copy equals the
            // stored state, so StateFlow drops it and the loop stops.
            paginatedDataFlow.collect { _uiState.value = it }
        }
    }

}
