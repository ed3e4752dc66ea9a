/*
 * Shows chapter rows in a RecyclerView. Each row gets a freshly inflated FastScrollerBinding and
 * is handed to ChaptersViewHolder along with the shared click listener. The items come from the
 * base class's sourceArray.
 */
package com.prinonor.ui.chaptersActivity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.base.adapter.BaseSourceAdapter
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.chaptersActivity.viewHolder.ChaptersViewHolder

class ChaptersAdapter(
    private val listener: ItemClickListener<Chapter>
) : BaseSourceAdapter() {

    /**
     * The cast is unchecked, so this view is only valid while every element placed in sourceArray
     * is a Chapter.
     */
    @Suppress("UNCHECKED_CAST")
    val chapters: List<Chapter>
        get() = sourceArray as List<Chapter>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChaptersViewHolder(
            FastScrollerBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener
        )
    }
}
