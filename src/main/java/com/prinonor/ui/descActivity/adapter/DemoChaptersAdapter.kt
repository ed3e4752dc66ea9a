/*
 * Chapter list adapter that only supplies view holders. Each row is a ChaptersViewHolder built
 * from an inflated FastScrollerBinding and given the click listener, while binding and item count
 * are left to BaseSourceAdapter.
 */
package com.prinonor.ui.descActivity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.base.adapter.BaseSourceAdapter
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.chaptersActivity.viewHolder.ChaptersViewHolder

class DemoChaptersAdapter(private val listener: ItemClickListener<Chapter>) :
    BaseSourceAdapter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChaptersViewHolder(
            FastScrollerBinding.inflate(LayoutInflater.from(parent.context), parent),
            listener = listener
        )
    }

}
