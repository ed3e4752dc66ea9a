/*
 * Builds view holders for a grid list on top of a base adapter that is given a DefaultDiffUtil.
 * View type 0 inflates a manga item row that gets the listener and preference helper, and any
 * other type inflates a progress row.
 */
package com.prinonor.ui.tabFragment.forYou.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.diffUtil.DefaultDiffUtil
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder

class GridForYouAdapter(
    val listener: AdapterCallback<*>?,
    val preferenceHelper: SharedPrefHelper
) : AbstractPaginationAdapter(DefaultDiffUtil()) {

    /**
     * Only viewType 0 gets an item row. Every other value, not just one reserved value, falls
     * through to the progress holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) {
            AllViewHolder(
                ItemMangaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener, preferenceHelper, 2
            )
        } else {
            BaseProgressViewHolder(
                ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }
}
