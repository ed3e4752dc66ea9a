/*
 * Connects the explore screen to the stored current source: it reads the source as a flow of
 * nullable models and writes replacements on the IO dispatcher.
 */
package com.prinonor.viewModel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.CurrentSource

import kotlin.toEntity
import kotlin.toModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ExploreFragmentViewModel(private val databaseRepository: DatabaseRepository) : ViewModel() {

    /**
     * A null entity stays null, so collectors see null when no source is stored.
     */
    val readCurrentSource: Flow<CurrentSource?> = databaseRepository.readCurrentSourceFlow.map { it?.toModel() }

    fun upsertCurrentSource(currentSource: CurrentSource) {
        viewModelScope.launch(Dispatchers.IO) {
            // The write is fire-and-forget: no result or error is passed back to the caller.
            databaseRepository.upsertCurrentSource(currentSource.toEntity())
        }
    }

}
