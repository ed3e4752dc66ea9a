package com.prinonor.ui.searchActivity.adapter

import com.prinonor.ui.base.adapter.BaseSourceAdapter
import com.prinonor.ui.menuFragments.callback.SourceCallback

/**
 * The source list of the search filter page; a tapped source goes to the listener.
 */
class SourceFilterAdapter(listener: SourceCallback) : BaseSourceAdapter(listener)
