/*
 * Holds the settings screen's state as StateFlows: a size text that starts at a fixed default, and
 * the default collection id read from shared preferences. The collection list is a repository flow
 * mapped to UI models. On creation the view model collects that list to keep the
 * default-collection state matched to the stored id.
 */
package com.prinonor.ui.settingsActivity.more.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.base.model.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoreViewModel constructor(
    val databaseRepository: DatabaseRepository,
    val preferenceHelper: SharedPrefHelper
) : ViewModel() {
    val defaultSize = "0 МБ"
    val _state = MutableStateFlow(defaultSize)
    val state = _state.asStateFlow()

    /**
     * Read from preferences when the view model is built, so observers have a value before any
     * list arrives.
     */
    val _stateDefaultCollection = MutableStateFlow(preferenceHelper.defaultCollectionId)
    val stateDefaultCollection = _stateDefaultCollection.asStateFlow()

    val collectionList = databaseRepository.readCollectionListFlow.map { list ->
        list.map { it.toModel() }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels work on an older list once a newer one is emitted; a stored id
            // that matches no collection leaves the state unchanged.
            collectionList.collectLatest { list ->
                    launch(Dispatchers.IO) {
                        list.forEach {
                            launch(Dispatchers.IO) {
                                if (it.id == preferenceHelper.defaultCollectionId) {
                                    _stateDefaultCollection.update { _ ->
                                        it.id
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }
}
