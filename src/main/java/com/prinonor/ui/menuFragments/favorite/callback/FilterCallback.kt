package com.prinonor.ui.menuFragments.favorite.callback

/**
 * Listener of the collection filter rows; the rows hand their clicks to the FavoriteFragment
 * that implements it.
 */
interface FilterCallback
