/*
 * Shows bookmarked manga in a paginated list and adds a loading row at the end. The diff callback
 * compares whole AdapterDTO values by equality, both for identity and for content. Any change to
 * an item therefore makes it a different item. For example, if one field of a bookmark changes,
 * areItemsTheSame returns false. DiffUtil then treats it as the old item removed and a new one
 * inserted, not as an update in place. Rows are built by view type: type 0 gets a manga holder and
 * every other type gets the progress footer.
 */
package com.prinonor.ui.settingsActivity.auth.authFragment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.diffUtil.ItemCallbackDiffUtil
import com.prinonor.ui.base.model.AdapterDTO
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder

class BookmarksAdapter(
    private val listener: AdapterCallback<*>,
    private val preferenceHelper: SharedPrefHelper
) : AbstractPaginationAdapter(ItemCallbackDiffUtil(
    object : DiffUtil.ItemCallback<AdapterDTO>() {
        override fun areItemsTheSame(oldItem: AdapterDTO, newItem: AdapterDTO): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: AdapterDTO, newItem: AdapterDTO): Boolean =
            oldItem == newItem
    })
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a manga item; every other type is the loading footer
        return when (viewType) {
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMangaBinding.inflate(layoutInflater, parent, false)
                // Every manga row shares the same listener and preference helper.
                AllViewHolder(binding = binding, listener = listener, preferenceHelper, 1)
            }

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemProgressBinding.inflate(layoutInflater, parent, false)
                // The footer holder gets only the root view because it shows no item data.
                BaseProgressViewHolder(binding.root)
            }
        }
    }
}
