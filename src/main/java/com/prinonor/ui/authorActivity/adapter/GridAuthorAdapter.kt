/*
 * Supplies the view holders for a paged grid of one author's manga. AbstractPaginationAdapter,
 * given DefaultDiffUtil, owns the rows, the diffing and the loading footer. The view type it
 * reports picks either a manga cell or a progress row.
 */
package com.prinonor.ui.authorActivity.adapter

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

class GridAuthorAdapter(
    private val listener: AdapterCallback<*>,
    private val sharedPrefHelper: SharedPrefHelper,
) : AbstractPaginationAdapter(DefaultDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a manga item, anything else the loading footer
        return when (viewType) {
            0 -> {
                // Each manga cell gets the shared click listener and the preference helper, so
                // every cell reports to the same callback.
                AllViewHolder(
                    ItemMangaBinding.inflate(LayoutInflater.from(parent.context), parent),
                    listener,
                    sharedPrefHelper,
                    1,
                )
            }
            else -> {
                // The footer row receives no data, because the base adapter binds only manga rows.
                // This holder just shows the inflated progress layout.
                val binding: ItemProgressBinding =
                    ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
                BaseProgressViewHolder(binding.root)
            }
        }
    }

}
