package com.prinonor.ui.tabFragment.all.viewModel

import android.content.SharedPreferences
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.sites.Source
import com.prinonor.ui.tabFragment.update.viewModel.UpdateFragmentViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The names the tab view models call, on the built data layer.
 */
fun DatabaseRepository.getCollections() = readCollectionListFlow

/** The "currentSourceId" preference holds a source id. */
fun SourcesHelper.getSourceByUri(uri: String): Flow<Source> = flowOf(getSourceByID(uri))

/** The stored current source; nothing is emitted while none is chosen. */
fun SourcesHelper.loadCurrentSource(): Flow<Source> = flow {
    sharedPrefHelper.currentSourceId?.let { emit(getSourceByID(it)) }
}

/**
 * The update tab's preference listener: a newly chosen source is handed to the view model, which
 * reloads the list from page 1.
 */
class SharedPrefChangeListener(
    private val viewModel: UpdateFragmentViewModel,
    private val sourcesHelper: SourcesHelper
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        when (key) {
            "currentSourceId" -> preferences.getString("currentSourceId", null)?.let {
                viewModel.setSource(sourcesHelper.getSourceByID(it))
            }
        }
    }
}
