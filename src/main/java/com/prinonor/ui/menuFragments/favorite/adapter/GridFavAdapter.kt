/*
 * Builds the grid of favourite manga for a paginated list. View type 0 gets a FavoriteViewHolder
 * wired to the adapter callback, the click listener and the preference helper. Every other type
 * gets a plain progress row. Items are compared by FavoriteDiffCallback, which is wrapped in
 * ItemCallbackDiffUtil and passed to AbstractPaginationAdapter. This class defines no binding or
 * view-type logic of its own.
 */
package com.prinonor.ui.menuFragments.favorite.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.callback.ItemClickListener
import com.prinonor.ui.base.diffUtil.ItemCallbackDiffUtil
import com.prinonor.ui.base.model.FavoriteMangaExtended
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.menuFragments.favorite.viewHolder.FavoriteViewHolder

class GridFavAdapter(
    private val callback: AdapterCallback<FavoriteMangaExtended>,
    private val listener: ItemClickListener<FavoriteMangaExtended>,
    private val preferenceHelper: SharedPrefHelper,
) : AbstractPaginationAdapter(ItemCallbackDiffUtil(FavoriteDiffCallback())) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemMangaBinding.inflate(inflater, parent)
                FavoriteViewHolder(binding, callback, listener, preferenceHelper)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ItemProgressBinding.inflate(inflater, parent)
                BaseProgressViewHolder(binding.root)
            }
        }
    }
}

/**
 * Both checks use full equality, so an item with any changed field counts as a different item.
 * DiffUtil then reports a removal and an insertion rather than an in-place change.
 */
private class FavoriteDiffCallback : DiffUtil.ItemCallback<FavoriteMangaExtended>() {
    override fun areItemsTheSame(oldItem: FavoriteMangaExtended, newItem: FavoriteMangaExtended): Boolean = oldItem == newItem

    /**
     * DiffUtil only calls this after areItemsTheSame returned true, which already means the items
     * are equal, so here it always yields true.
     */
    override fun areContentsTheSame(oldItem: FavoriteMangaExtended, newItem: FavoriteMangaExtended): Boolean = oldItem == newItem
}
