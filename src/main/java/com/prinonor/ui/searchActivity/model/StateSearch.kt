/*
 * Names five search states as plain constants, with no behavior attached.
 */
package com.prinonor.ui.searchActivity.model

enum class StateSearch {
    FILTER, GENRE, SEARCH, FINISH, EMPTY
}
