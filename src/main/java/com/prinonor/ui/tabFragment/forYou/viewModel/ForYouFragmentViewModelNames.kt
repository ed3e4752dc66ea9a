package com.prinonor.ui.tabFragment.forYou.viewModel

import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.State

/**
 * The names ForYouFragmentViewModel calls, on the built data layer.
 */
fun DatabaseRepository.getCollection() = readCollectionListFlow

/** State under the argument names this view model gives (status = state, message = error). */
fun State(data: Any? = null, status: Int, message: String = "Unknown error"): State =
    State(data = data, state = status, error = message)
