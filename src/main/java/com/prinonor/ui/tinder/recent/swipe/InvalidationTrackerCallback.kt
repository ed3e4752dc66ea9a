package com.prinonor.ui.tinder.recent.swipe

import androidx.recyclerview.widget.RecyclerView

/**
 * What ItemTouchCallback reports: a swiped row, and a moved row (rows of the recent page are not
 * moved, so a move is refused unless overridden).
 */
fun interface InvalidationTrackerCallback {
    fun onItemSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int)

    fun onItemMoved(recyclerView: RecyclerView, fromPosition: Int, toPosition: Int): Boolean = false
}
