package com.prinonor.ui.menuFragments.favorite.viewModel

/**
 * Mode of the favourites screen. The first two show the favourite list, SEARCH the search results
 * (FavoriteFragmentViewModel reads the ordinal).
 */
enum class FavoriteState {
    DEFAULT,
    SELECTION,
    SEARCH
}
