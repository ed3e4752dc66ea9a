package com.prinonor.ui.searchActivity.adapter

import com.prinonor.ui.base.adapter.BaseSourceAdapter
import com.prinonor.ui.menuFragments.callback.SourceCallback

/**
 * The source list of the result page's "search in another source" sheet.
 */
class SourceMoreAdapter(listener: SourceCallback) : BaseSourceAdapter(listener)
