/*
 * Keeps the chapter list behind a RecyclerView and binds each item through BaseViewHolder together
 * with the shared edit and download flags. New lists go through setData, which diffs them against
 * the current list.
 */
package com.prinonor.ui.base.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.settingsActivity.diffUtil.BackupDiffUtil

abstract class BaseChapterAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var chaptersArray = emptyList<Chapter>()
    var isDownload = false
    var toEdit = false

    fun getChosen() = chaptersArray.filter { it.isChecked }

    final override fun getItemCount() = chaptersArray.size

    /**
     * Subclasses must create only BaseViewHolder holders, or this cast throws ClassCastException.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBind(chaptersArray[position], toEdit, isDownload)
    }

    fun setData(chapter: List<Chapter>, isDownload: Boolean) {
        this.isDownload = isDownload
        val chapterDiff = BackupDiffUtil(
            chaptersArray,
            chapter,
            1
        )
        // The diff is computed while chaptersArray still holds the old list, and it is dispatched
        // only after the new list is stored, so rebinds read the new items.
        val diffResult = DiffUtil.calculateDiff(chapterDiff)
        // The stored copies turn a null name, url or path into an empty string, while the diff
        // compared the unconverted items.
        chaptersArray = chapter.map { chapter ->
            chapter.copy(
                name = chapter.name ?: "",
                url = chapter.url ?: "",
                path = chapter.path ?: "",
            )
        }
        diffResult.dispatchUpdatesTo(this)
    }
}
