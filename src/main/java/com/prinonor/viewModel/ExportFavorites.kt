/*
 * Exports a snapshot of the favorites with their manga through the cloud database, then runs the
 * caller's callback on the main dispatcher.
 */
package com.prinonor.viewModel

import com.prinonor.cloudDb.CloudDatabaseImpl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun MainViewModel.exportFavorites(action: () -> Unit) {
    try {
        (this.cloudDatabase as CloudDatabaseImpl).export(this.databaseRepository.readFavoriteWithMangaListFlow.first())
        // Reached only if the export returns normally; any exception, including a failed cast, is
        // printed and the callback is skipped.
        withContext(Dispatchers.Main) { action() }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
