package com.prinonor.ui.menuFragments.explore.viewModel

import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.flow.MutableSharedFlow

// The explore screen's source is the parser's site source (SourcesHelper gives it).
typealias Source = com.prinonor.data.parser.sites.Source

/**
 * Emits the current source (its body is NetworkFetcherFetch2's emitCurrentSource kind): with no saved choice a
 * default source is used and stored, so later reads find it. The flow's buffer drops the oldest, so tryEmit
 * never fails and this runs from the preference listener too.
 */
fun fetchSources(currentSource: MutableSharedFlow<Source>, sourcesHelper: SourcesHelper, sharedPrefHelper: SharedPrefHelper) {
    var currentSourceId = sharedPrefHelper.currentSourceId
    if (currentSourceId == null) {
        currentSourceId = RuSources.USAGI.id
        sharedPrefHelper.currentSourceId = currentSourceId
    }
    currentSource.tryEmit(sourcesHelper.getSourceByID(currentSourceId))
}
