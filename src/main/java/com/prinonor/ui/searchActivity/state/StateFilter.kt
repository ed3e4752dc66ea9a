package com.prinonor.ui.searchActivity.state

import com.prinonor.data.parser.model.FilterRemote

/**
 * Loading state of a source's filter form, as the filter sheet reads it.
 */
sealed interface StateFilter {
    data object Loading : StateFilter
    data class Success(val info: FilterRemote) : StateFilter
    data class Error(val message: String) : StateFilter
}
