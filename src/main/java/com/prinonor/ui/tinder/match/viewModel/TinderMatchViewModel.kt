package com.prinonor.ui.tinder.match.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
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
        .map { list -> list.map { it.manga } }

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

    data class MatchUiState(
        val isLoading: Boolean = false,
        val currentPage: Int = 1,
        val data: List<Any> = emptyList(),
        val hasMoreData: Boolean = false
    )
}
