/*
 * Lays out a pagination adapter's items in a three-column grid. It asks the adapter for each
 * position's view type, so type 0 items fill one cell and every other type fills a full row.
 */
package com.prinonor.ui.base.layoutManager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter

class PaginationGridLayoutManager(context: Context, adapter: AbstractPaginationAdapter) :
    GridLayoutManager(context, 3) {

    init {
        spanSizeLookup = SpanSizeLookup(adapter)
    }

    class SpanSizeLookup(val adapter: AbstractPaginationAdapter) :
        GridLayoutManager.SpanSizeLookup() {
        /**
         * Kept equal to the grid's column count, so any non-zero view type fills exactly one row.
         */
        val spanCount = 3

        // View type 0 takes a single cell, every other type spans the whole row
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                0 -> 1
                else -> spanCount
            }
        }
    }
}
