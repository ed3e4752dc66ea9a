/*
 * Feeds a RecyclerView placeholder rows that inflate one shimmer layout and bind nothing. The list
 * stays empty until initData fills it with twelve dummy entries and refreshes the whole view.
 */
package com.prinonor.ui.base.shimmer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.R

class ShimmerAdapter : RecyclerView.Adapter<ShimmerAdapter.ShimmerViewHolder>() {
    /**
     * Only the size is used: the stored values are never read, because binding ignores them.
     */
    private val shimmerArray = ArrayList<Any>()

    private val defaultCount = 12

    class ShimmerViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return shimmerArray.size
    }

    /**
     * Left empty because every row shows the same static layout.
     */
    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        return ShimmerViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_manga_shimmer,
                parent,
                false
            )
        )
    }

    /**
     * Fills the list with defaultCount placeholder rows.
     */
    fun initData() {
        shimmerArray.clear()
        // Adds the integers 0 to 11. Clearing first keeps repeated calls at exactly twelve rows.
        repeat(defaultCount) { shimmerArray.add(it) }
        notifyDataSetChanged()
    }
}
