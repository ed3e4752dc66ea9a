package com.prinonor.ui.tinder.swipe

import com.prinonor.ui.tinder.swipe.viewModel.TinderSwipeState

/**
 * The swipe page's name for the state its view model emits.
 */
typealias SkuState = TinderSwipeState
