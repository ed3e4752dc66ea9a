package com.prinonor.ui.tinder.recent

import com.prinonor.ui.base.delegates.ClippingDelegateImpl

/**
 * The recent page's name for the clipping delegate.
 */
typealias ClippingHelper = ClippingDelegateImpl
