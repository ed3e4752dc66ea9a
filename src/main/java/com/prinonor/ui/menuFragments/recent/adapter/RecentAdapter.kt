/*
 * Supplies the rows of the recent list as a paginating RecyclerView adapter. DiffUtil compares
 * RecentManga items through the callback handed to the base adapter. onCreateViewHolder then turns
 * each view type into either a recent row or a progress footer.
 */
package com.prinonor.ui.menuFragments.recent.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.ui.base.model.RecentManga as RecentMangaWithMangaInfo
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.databinding.ItemRecentBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.diffUtil.ItemCallbackDiffUtil
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder

class RecentAdapter(
    val listener: AdapterCallback<*>?,
    val preferenceHelper: SharedPrefHelper
) :
    AbstractPaginationAdapter(ItemCallbackDiffUtil(
        object : DiffUtil.ItemCallback<RecentMangaWithMangaInfo>() {
            /**
             * Identity uses the same equality check as contents. So DiffUtil never reports an
             * in-place change: two unequal items always count as a removal plus an insertion.
             */
            override fun areItemsTheSame(
                oldItem: RecentMangaWithMangaInfo,
                newItem: RecentMangaWithMangaInfo
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RecentMangaWithMangaInfo,
                newItem: RecentMangaWithMangaInfo
            ) = oldItem == newItem
        })
    ) {

    // View type 0 is a recent item, any other type is the loading footer
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        0 -> {
            // Passing the parent with attach set to false lets the layout params resolve against
            // the list, while RecyclerView attaches the row itself.
            val view = ItemRecentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Recent rows reuse the holder from the all tab, with this adapter's listener and
            // preference helper passed straight through.
            AllViewHolder(view, listener, preferenceHelper)
        }

        else -> {
            val view = ItemProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Only the footer's root view is kept; the binding is not held.
            BaseProgressViewHolder(view.root)
        }
    }
}
