/*
 * Tells the list differ how two lists of checked manga rows relate, pairing rows by their manga
 * URL and comparing contents by full model equality.
 */
package com.prinonor.ui.menuFragments.diffUtil

import com.prinonor.ui.base.diffUtil.BaseDiffUtil
import com.prinonor.ui.base.model.CheckedMangaModel

class CheckedMangaDiffUtil(
    private val oldList: List<CheckedMangaModel>,
    private val newList: List<CheckedMangaModel>,
) : BaseDiffUtil<CheckedMangaModel>(oldList, newList) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity is the URL alone, so an entry whose other fields change is updated in place
        // rather than removed and re-added.
        return oldList[oldItemPosition].urlManga == newList[newItemPosition].urlManga
    }
}
