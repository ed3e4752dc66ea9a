package com.prinonor.ui.authorActivity.viewModel

import androidx.lifecycle.ViewModel
import com.prinonor.data.db.relations.MangaAndMangaInfo
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Pagination state is exposed as a read-only StateFlow, and one-off events go through a separate
 * SharedFlow.
 */
class AuthorViewModel(
    private val databaseRepository: DatabaseRepository,
    private val parserHelper: ParserHelper,
) : ViewModel() {

    private val _uiState = MutableStateFlow(AuthorUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Default MutableSharedFlow has no replay, so values emitted while nothing collects are
     * dropped.
     */
    private val _stateAuthor = MutableSharedFlow<Any>()
    val stateAuthor = _stateAuthor.asSharedFlow()

    /**
     * Stays null until assigned, so readers must handle null.
     */
    var localMangaAndMangaInfo: MangaAndMangaInfo? = null

    data class AuthorUiState(
        val isLoading: Boolean = false,
        val currentPage: Int = 1,
        val data: List<Any> = emptyList(),
        val hasMoreData: Boolean = false,
        val error: String? = null,
    )

}
