/*
 * Shows search results as a grid on top of AbstractPaginationAdapter with DefaultDiffUtil. It
 * passes the callback and the SharedPrefHelper into the AllViewHolder of each manga row.
 */
package com.prinonor.ui.searchActivity.adapter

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

class GridResultAdapter(
    private val listener: AdapterCallback<*>?,
    private val sharedPrefHelper: SharedPrefHelper,
) : AbstractPaginationAdapter(DefaultDiffUtil()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // View type 0 gets a manga card. Every other value gets a progress row, so any type other
        // than 0 is shown as the loading indicator.
        return if (viewType == 0) {
            val binding =
                ItemMangaBinding.inflate(LayoutInflater.from(parent.context), parent)
            AllViewHolder(binding, listener, sharedPrefHelper, 1)
        } else {
            val binding =
                ItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent)
            BaseProgressViewHolder(binding.root)
        }
    }
}
