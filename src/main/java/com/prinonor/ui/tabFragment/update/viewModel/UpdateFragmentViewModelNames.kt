package com.prinonor.ui.tabFragment.update.viewModel

import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The names UpdateFragmentViewModel calls, on the built data layer.
 */
fun DatabaseRepository.getAllCollection() = readCollectionListFlow

/** The stored current source id (null while none is chosen). */
val SharedPrefHelper.defaultSource: Flow<String?>
    get() = flowOf(currentSourceId)

/**
 * The source of a stored id, as the tier's source list has it; null for no id. Nothing in the
 * files tells what sum selects, so it is not used.
 */
@Suppress("UNUSED_PARAMETER")
fun Source.Companion.extractDefaultSource(sourceId: String?, sum: Int, sourcesHelper: SourcesHelper): Source? =
    sourceId?.let { sourcesHelper.getSourceByID(it) }
