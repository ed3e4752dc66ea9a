package com.prinonor.ui.base.diffUtil

import androidx.recyclerview.widget.DiffUtil
import com.prinonor.ui.base.model.PaginationItem

/**
 * Diffs pagination rows with an item callback over the manga items' data; any other pair of rows
 * matches only when equal.
 */
class ItemCallbackDiffUtil<T : Any>(
    private val itemCallback: DiffUtil.ItemCallback<T>,
) : BaseDiffUtil<PaginationItem>() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItem(oldItemPosition), newItem(newItemPosition), itemCallback::areItemsTheSame)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        compare(oldItem(oldItemPosition), newItem(newItemPosition), itemCallback::areContentsTheSame)

    @Suppress("UNCHECKED_CAST")
    private fun compare(oldItem: PaginationItem, newItem: PaginationItem, same: (T, T) -> Boolean): Boolean =
        if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem &&
            oldItem.data != null && newItem.data != null
        ) {
            same(oldItem.data as T, newItem.data as T)
        } else {
            oldItem == newItem
        }
}
