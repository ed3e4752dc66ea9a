/*
 * Pages the repository's recent-manga list in chunks of ten and publishes each result as a State.
 * setData resets page to 1 and emits the first chunk on state, while updateData emits LOADING and
 * then the chunk for the current page on stateUpdate. Both reread and map the whole list on every
 * call; failures emit ERROR with the exception message.
 */
package com.prinonor.viewModel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.viewModel.model.ResponseStatus
import com.prinonor.ui.base.model.State
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RecentFragmentViewModel(
    private val databaseRepository: DatabaseRepository
) : ViewModel() {

    /**
     * A 1-based page index: setData resets it to 1, and updateData only reads it, so it never
     * advances it.
     */
    var page = 1

    /**
     * With no replay, a value emitted while nothing collects is lost.
     */
    private val _stateUpdate = MutableSharedFlow<State>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    private val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()

    fun deleteRecentManga(id: Long) {
        viewModelScope.launch {
            // Nothing is emitted here, so shown data changes only on the next setData or
            // updateData.
            databaseRepository.deleteRecentMangaById(id)
        }
    }

    fun setData() {
        viewModelScope.launch {
            page = 1
            try {
                val data = databaseRepository.readRecentWithMangaList().map { it.toRecentManga() }
                // the first page holds at most 10 items
                val finalData = (if ((data.size / 10f) >= 1f) {
                    data.subList(0, 10)
                } else {
                    data
                })
                _state.emit(State(data = finalData, status = if (finalData.isNotEmpty()) ResponseStatus.IDLE else ResponseStatus.EMPTY))
            } catch (e: Exception) {
                e.printStackTrace()
                _state.emit(State(status = ResponseStatus.ERROR, message = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

    fun updateData() {
        viewModelScope.launch {
            _stateUpdate.emit(State(status = ResponseStatus.LOADING))
            try {
                val data = databaseRepository.readRecentWithMangaList().map { it.toRecentManga() }
                // a full page when enough items exist, otherwise whatever remains after the earlier pages
                val finalData = (if ((data.size / 10f) >= page) {
                    data.subList(10 * (page - 1), 10 * page)
                } else {
                    data.drop(10 * (page - 1))
                })
                _stateUpdate.emit(State(data = finalData, status = if (finalData.isNotEmpty()) ResponseStatus.IDLE else ResponseStatus.EMPTY))
            } catch (e: Exception) {
                e.printStackTrace()
                _stateUpdate.emit(State(status = ResponseStatus.ERROR, message = e.localizedMessage ?: "Unknown error"))
            }
        }
    }

}
