/*
 * Adds or removes a collection by converting the UI model to its entity and handing it to the
 * repository off the main thread.
 */
package com.prinonor.ui.settingsActivity.more.viewModel

import androidx.lifecycle.viewModelScope
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.model.toEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MoreViewModel.createCollection(collection: Collection) {
    // Returns at once; the write runs in viewModelScope and is cancelled if the view model is
    // cleared before it finishes.
    viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.upsertCollection(collection.toEntity())
    }
}

fun MoreViewModel.deleteCollection(collection: Collection) {
    viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.deleteCollection(collection.toEntity())
    }
}
