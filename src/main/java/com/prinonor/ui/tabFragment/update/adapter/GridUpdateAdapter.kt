/*
 * Creates the view holders for a paged grid of updated manga, using the diff callback handed to
 * the shared pagination base class: type 0 gets a manga card bound to the listener and preference
 * helper, any other type gets the progress footer.
 */
package com.prinonor.ui.tabFragment.update.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.ItemMangaBinding
import com.prinonor.databinding.ItemProgressBinding
import com.prinonor.ui.base.adapter.AbstractPaginationAdapter
import com.prinonor.ui.base.callback.AdapterCallback
import com.prinonor.ui.base.viewHolder.BaseProgressViewHolder
import com.prinonor.ui.tabFragment.all.viewHolder.AllViewHolder

/**
 * The listener may be null and is passed unchanged to every manga holder this adapter creates.
 */
class GridUpdateAdapter(val listener: AdapterCallback<*>?, val preferenceHelper: SharedPrefHelper) : AbstractPaginationAdapter(UpdateDiffUtil()) {

    /**
     * Both bindings inflate with the parent for layout parameters, using the binding's default
     * attach behaviour.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 is a manga item; any other type is the loading footer
        return when(viewType) {
            0 -> AllViewHolder(ItemMangaBinding.inflate(inflater, parent), listener, preferenceHelper, 3)
            else -> BaseProgressViewHolder(ItemProgressBinding.inflate(inflater, parent).root)
        }
    }

}
