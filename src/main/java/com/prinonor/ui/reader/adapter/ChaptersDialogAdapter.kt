/*
 * Lists a manga's chapters in the reader's chapter dialog, each as a button labelled with the
 * chapter name whose icon and text colour reflect its status. submitDifferList swaps in a new list
 * through a DiffUtil pass and moves the current-chapter marker, and a click reports the clicked
 * position to the ReaderCallback.
 */
package com.prinonor.ui.reader.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import androidx.recyclerview.widget.DiffUtil
import com.prinonor.R
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.reader.callback.ReaderCallback
import com.prinonor.ui.reader.viewHolder.ChaptersDialogViewHolder

import com.prinonor.core.ext.setDrawable
import com.prinonor.ui.chaptersActivity.diffUtil.ChapterDiffUtil
import com.prinonor.ui.reader.InfoModel

class ChaptersDialogAdapter(val listener: ReaderCallback?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning this directly skips the diff and notifies nothing.
     */
    var chaptersList: List<Chapter> = emptyList()
    /**
     * Index of the chapter drawn with the current icon; 0 when the info has no chapter index.
     */
    var currentPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChaptersDialogViewHolder(
        FastScrollerBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent
        ), listener
    )

    override fun getItemCount(): Int = chaptersList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ChaptersDialogViewHolder
        val chapter = chaptersList[position]
        val scrollbar = holder.binding.scrollbar as MaterialButton
        scrollbar.text = chapter.name
        // bindingAdapterPosition is read when the click happens, so it follows moves made after
        // binding.
        scrollbar.setOnClickListener {
            holder.listener?.onChapterClick(holder.bindingAdapterPosition)
        }
        // Icon shows whether the chapter is current, downloaded, free or locked
        if (holder.bindingAdapterPosition == currentPosition) {
            scrollbar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_current, 0, 0, 0)
        } else if (chapter.path.isNotBlank()) {
            scrollbar.setDrawable(
                holder.itemView.context,
                R.drawable.ic_loaded,
                chapter.new,
                chapter.isRead(),
                ColorStateList.valueOf(holder.textColor)
            )
        } else if (chapter.free) {
            scrollbar.setDrawable(
                holder.itemView.context,
                R.drawable.ic_open,
                chapter.new,
                chapter.isRead(),
                ColorStateList.valueOf(holder.textColor)
            )
        } else {
            scrollbar.setDrawable(
                holder.itemView.context,
                R.drawable.ic_lock,
                chapter.new,
                chapter.isRead(),
                ColorStateList.valueOf(holder.textColor)
            )
        }
        // Read chapters get gray text whichever icon was chosen.
        if (chapter.isRead()) {
            scrollbar.setTextColor(Color.GRAY)
        } else {
            scrollbar.setTextColor(holder.textColor)
        }
    }

    /** Shows the manga's chapters with the current one marked. */
    fun submitDifferList(info: InfoModel?) {
        // A null info or missing chapters gives an empty list and marker position 0.
        val newList = info?.mangaInfoExtended?.chapters.orEmpty()
        // The diff compares the old list with the new one, so it must run before chaptersList is
        // replaced.
        val diff = diffUtil.calculateDiff(chaptersList, newList)
        chaptersList = newList
        val oldPosition = currentPosition
        currentPosition = info?.chapterIndex ?: 0
        diff.dispatchUpdatesTo(this)
        // The diff only sees the two chapter lists, so the old and new marker rows are rebound
        // here to refresh their icons.
        notifyItemChanged(oldPosition)
        notifyItemChanged(currentPosition)
    }

    val diffUtil = ChapterListDiff()

    /** The chapter lists' diff, as the reader's chapters button takes it. */
    class ChapterListDiff {
        // Wraps DiffUtil.calculateDiff with a ChapterDiffUtil callback built on both lists.
        fun calculateDiff(oldList: List<Chapter>, newList: List<Chapter>) = DiffUtil.calculateDiff(ChapterDiffUtil(oldList, newList))
    }

}
