package com.prinonor.ui.searchActivity.callback

import com.prinonor.ui.base.model.HistorySearch

/**
 * Hands a tapped search-history entry back to the screen that shows the list.
 */
interface HistoryCallback {
    fun getHistory(history: HistorySearch)
}
