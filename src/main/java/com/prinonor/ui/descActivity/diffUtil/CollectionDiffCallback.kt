/*
 * Computes the item changes between two collection lists for CollectionAdapter.setData.
 */
package com.prinonor.ui.descActivity.diffUtil

import androidx.recyclerview.widget.DiffUtil

import com.prinonor.ui.base.model.Collection

class CollectionDiffUtil {

    fun calculateDiff(oldList: List<Collection>, newList: List<Collection>): DiffUtil.DiffResult {
        val diffCallback = object : DiffUtil.Callback() {

            override fun getOldListSize(): Int {
                return oldList.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Matching on id lets a renamed collection count as the same item, so it is
                // updated in place rather than removed and reinserted.
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        }
        // This overload runs with move detection turned on.
        return DiffUtil.calculateDiff(diffCallback)
    }

}
