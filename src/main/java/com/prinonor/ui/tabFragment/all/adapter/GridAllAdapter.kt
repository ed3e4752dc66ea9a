/*
 * RecyclerView adapter for a paginated grid, built on the shared pagination base with a default
 * diff callback; its only job is to choose which view holder to create for a view type. Item rows
 * inflate the manga item layout and pass the click callback and preference helper to
 * AllViewHolder. The other type gets a plain progress holder around the progress layout.
 */
package com.prinonor.ui.tabFragment.all.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.diffUtil.DefaultDiffUtil
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder

class GridAllAdapter(
    private val listener: AdapterCallback<*>,
    private val preferenceHelper: SharedPrefHelper,
) : AbstractPaginationAdapter(DefaultDiffUtil()) {

    // View type 0 is a manga item, any other type is the loading row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the view to the parent itself;
            // attaching it here would make RecyclerView throw when it adds the view again.
            val binding = ItemMangaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AllViewHolder(
                binding, listener, preferenceHelper, 0
            )
        } else {
            val binding = ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Only the root view is kept, so this row carries no bound data and needs no callback.
            BaseProgressViewHolder(binding.root)
        }
    }
}
