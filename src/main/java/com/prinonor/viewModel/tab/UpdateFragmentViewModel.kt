/*
 * Holds the paging counter, the selected source and two state flows, which the tab's action
 * classes read and write through internal members.
 */
package com.prinonor.viewModel.tab

import androidx.lifecycle.ViewModel
import com.prinonor.data.db.entity.currentSource.model.Source
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.ui.base.model.State
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class UpdateFragmentViewModel(
    internal val databaseRepository: DatabaseRepository,
    internal val parserHelper: ParserHelper
) : ViewModel() {

    internal var jobUpdate: Job? = null
    internal var job: Job? = null
    internal var page = 0
    /**
     * Starts at READMANGA until another source is assigned.
     */
    internal var source: Source = RuSources.READMANGA
    internal val readCurrentSource = databaseRepository.readCurrentSourceFlow
        .map {
            Source.from(it.source)
        }
    /**
     * Both flows have no replay or buffer, so emit suspends until every current collector takes
     * the value, and values emitted while there is no collector are lost.
     */
    internal val _stateUpdate = MutableSharedFlow<State>()
    val stateUpdate = _stateUpdate.asSharedFlow()

    internal val _state = MutableSharedFlow<State>()
    val state = _state.asSharedFlow()
}
