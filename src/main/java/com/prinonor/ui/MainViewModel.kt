/*
 * Holds the shared dependencies as public fields for the extension functions in other files, and
 * exposes the favorites as a flow of short info items.
 */
package com.prinonor.ui

import androidx.lifecycle.ViewModel
import com.prinonor.core.services.cloudDb.CloudDatabase
import com.prinonor.core.source.SourcesHelper
import com.prinonor.core.worker.update.scheduler.UpdateScheduler
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.flow.map

class MainViewModel(
    val databaseRepository: DatabaseRepository,
    val cloudDatabase: CloudDatabase,
    val sharedPrefHelper: SharedPrefHelper,
    val scheduler: UpdateScheduler,
    val sourcesHelper: SourcesHelper
) : ViewModel() {

    /**
     * Each emitted favorites list is converted item by item with toMangaShortInfo, and this runs
     * only while something collects the flow.
     */
    val favoriteList = databaseRepository.readFavoriteMangaListFlow.map{ list ->
        list.map { it.toMangaShortInfo() }
    }


}
