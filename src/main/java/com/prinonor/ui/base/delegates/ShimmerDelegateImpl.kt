package com.prinonor.ui.base.delegates

import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ui.base.layoutManager.ShimmerGridLayoutManager
import com.prinonor.ui.base.layoutManager.ShimmerLinearLayoutManager
import com.prinonor.ui.base.shimmer.ShimmerAdapter

class ShimmerDelegateImpl : ShimmerDelegate {

    /**
     * Fills the view with placeholder rows in a layout that does not scroll.
     */
    override fun initShimmer(view: RecyclerView, type: ShimmerType) {
        view.layoutManager = when (type) {
            ShimmerType.GRID -> ShimmerGridLayoutManager(view.context)
            ShimmerType.LIST -> ShimmerLinearLayoutManager(view.context)
        }
        view.adapter = ShimmerAdapter().apply { initData() }
    }
}
