package com.prinonor.ui.tinder.swipe.viewModel

import com.prinonor.ui.base.model.TinderManga

/**
 * One batch of cards for the swipe page, with the product ids billing reports as bought
 * (purchaseList) and as offered (skuDetailsList).
 */
data class TinderSwipeState(
    val tinderList: List<TinderManga>,
    val purchaseList: List<String>,
    val skuDetailsList: List<String>
)
