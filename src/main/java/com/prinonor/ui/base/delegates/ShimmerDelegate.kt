/*
 * Declares shimmer setup for a RecyclerView, with GRID as the default type.
 */
package com.prinonor.ui.base.delegates

import androidx.recyclerview.widget.RecyclerView

interface ShimmerDelegate {
    fun initShimmer(
        view: RecyclerView,
        type: ShimmerType = ShimmerType.GRID
    )
}
