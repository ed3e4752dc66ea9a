/*
 * Compares two chapter lists. Two chapters count as the same item when their url values are equal.
 * They count as unchanged only when the whole Chapter objects are equal, so a chapter that keeps
 * its url but changes another field is updated in place.
 */
package com.prinonor.ui.chaptersActivity.diffUtil

import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.diffUtil.BaseDiffUtil

class ChapterDiffUtil(
    private val oldList: List<Chapter>,
    private val newList: List<Chapter>
) :
    BaseDiffUtil<Chapter>(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].url == newList[newItemPosition].url
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
