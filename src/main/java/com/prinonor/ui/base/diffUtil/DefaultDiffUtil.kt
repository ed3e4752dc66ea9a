package com.prinonor.ui.base.diffUtil

import com.prinonor.ui.base.model.PaginationItem

/**
 * Pagination rows match only when equal, so a changed item is removed and inserted again.
 */
class DefaultDiffUtil : BaseDiffUtil<PaginationItem>() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem(oldItemPosition) == newItem(newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem(oldItemPosition) == newItem(newItemPosition)
}
