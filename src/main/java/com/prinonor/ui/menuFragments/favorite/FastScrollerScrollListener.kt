package com.prinonor.ui.menuFragments.favorite

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the favourites grid: at the end of the list, while more favourites remain,
 * the next page is shown.
 */
class FastScrollerScrollListener(private val fragment: FavoriteFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = fragment.favoriteFragmentViewModel
        if (!recyclerView.canScrollVertically(fragment.directionDown) && viewModel.uiState.value.hasMoreData) {
            viewModel.loadNextPage()
        }
    }
}
