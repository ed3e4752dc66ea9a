/*
 * Tells DiffUtil which pagination rows are the same item and whether one changed: identity looks
 * through the row wrapper to the manga id, while contents compare whole rows with equals.
 */
package com.prinonor.ui.tabFragment.update.adapter

import com.prinonor.ui.base.diffUtil.BaseDiffUtil
import com.prinonor.ui.base.model.PaginationItem
import com.prinonor.ui.base.model.UpdateManga

/**
 * Update rows match by mangaId, so a new chapter count rebinds the row in place.
 */
class UpdateDiffUtil : BaseDiffUtil<PaginationItem>() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItem(oldItemPosition)
        val newItem = newItem(newItemPosition)
        // The id check needs both rows to be manga rows; any other pairing, such as a loading row,
        // falls back to equality.
        return if (oldItem is PaginationItem.MangaItem && newItem is PaginationItem.MangaItem) {
            (oldItem.data as UpdateManga).mangaId == (newItem.data as UpdateManga).mangaId
        } else {
            oldItem == newItem
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItem(oldItemPosition) == newItem(newItemPosition)
}
