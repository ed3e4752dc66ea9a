package com.prinonor.ui.settingsActivity.more.viewModel

import androidx.lifecycle.viewModelScope
import java.io.File
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Shows the size of the download folder at path in state, in MB rounded to two decimals: every
 * entry below the folder counts, directories included. A missing folder shows 0. sizePattern is the
 * screen's "%1$s MB" in its language; it replaces the start value at once.
 */
fun MoreViewModel.updatePath(path: String, sizePattern: String) {
    _state.update { String.format(sizePattern, "0") }
    viewModelScope.launch(Dispatchers.IO) {
        val folder = File(path)
        val size = if (folder.exists()) {
            val folderSize = folder.walkTopDown().drop(1).sumOf { it.length() }
            String.format(sizePattern, "${round(folderSize.toDouble() / 1024 / 1024 * 100) / 100.0}")
        } else String.format(sizePattern, "0")
        _state.update { size }
    }
}

/**
 * Removes every stored manga info row; the manga rows and favourites stay.
 */
fun MoreViewModel.clearDatabase() {
    viewModelScope.launch(Dispatchers.IO) {
        databaseRepository.mangaInfoDao.deleteAllMangaInfo()
    }
}

/**
 * The label of the default collection, as the screen shows it.
 */
fun MoreViewModel.setDefaultCollection(name: String) {
    _stateDefaultCollection.update { name }
}
