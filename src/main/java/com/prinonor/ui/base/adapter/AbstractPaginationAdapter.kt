/*
 * Holds the rows of a paged RecyclerView list, where manga rows may be followed by one progress
 * row while the next page loads. setData wraps plain items as manga rows and applies the diff from
 * the given BaseDiffUtil. showLoading and hideLoading add and remove the footer, with isLoading as
 * the guard, and subclasses only create the view holders.
 */
package com.prinonor.ui.base.adapter

import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ui.base.diffUtil.BaseDiffUtil
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.base.viewHolder.BaseMangaViewHolder

abstract class AbstractPaginationAdapter(
    private val diffUtil: BaseDiffUtil<PaginationItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by showLoading and cleared by hideLoading; it keeps a second footer from being appended.
     */
    var isLoading: Boolean = false

    var paginationItems: List<PaginationItem> = emptyList()

    override fun getItemCount(): Int =
        paginationItems.size

    // 1 marks the loading footer, 0 a manga item
    override fun getItemViewType(position: Int): Int =
        if (paginationItems[position] is PaginationItem.ProgressItem) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BaseMangaViewHolder) {
            val data = paginationItems[position]

            if (data is PaginationItem.MangaItem) {
                this.bindData = data.data
                onBind(data = bindData!!)
            }
        }
    }

    fun getItems(): List<Any?> {
        // Leaves out the footer, so callers get only the loaded payloads.
        return paginationItems.filterIsInstance<PaginationItem.MangaItem>().map { it.data }
    }

    fun setData(data: List<Any?>) {
        val paginationItems = data.map { PaginationItem.MangaItem(data = it) }

        // The diff compares the current rows with the new ones before the swap. An old footer
        // therefore shows up as removed, because the new list holds only manga rows.
        val diffUtil = diffUtil.calculateDiff(
            oldList = this.paginationItems,
            newList = paginationItems
        )

        this.paginationItems = paginationItems

        diffUtil.dispatchUpdatesTo(this)
    }

    fun showLoading() {
        // An empty list gets no footer.
        if (paginationItems.isNotEmpty() && !isLoading) {
            isLoading = true

            paginationItems = paginationItems + listOf(PaginationItem.ProgressItem)

            // With 20 manga rows, the footer lands at index 20.
            notifyItemInserted(paginationItems.size - 1)
        }
    }

    fun hideLoading() {
        if (paginationItems.isNotEmpty() && isLoading) {
            val index = paginationItems.indexOfFirst { it is PaginationItem.ProgressItem }

            isLoading = false

            if (index != -1) {
                // Keeping only manga rows drops the footer. Its index was found first so that the
                // removal can be notified at that position.
                paginationItems = paginationItems
                    .filterIsInstance<PaginationItem.MangaItem>()

                notifyItemRemoved(index)
            }
        }
    }

    fun clear() {
        val size = paginationItems.size

        if (size > 0) {
            paginationItems = emptyList()

            notifyItemRangeRemoved(0, size)
        }
    }

}
