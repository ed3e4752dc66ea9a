/*
 * Binds one collection row: clicking the row or its delete button hands the bound Collection to
 * the callback, while a long click switches the whole adapter into settings mode.
 */
package com.prinonor.ui.descActivity.viewHolder

import android.view.View
import com.prinonor.databinding.ItemCollectionBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

class CollectionHolder(
    val binding: ItemCollectionBinding,
    val listener: CollectionCallback
) :
    BaseViewHolder<Any>(binding.root),
    View.OnLongClickListener,
    View.OnClickListener {

    /**
     * This holder receives both kinds of click, so the handlers below dispatch on the view id.
     */
    init {
        binding.collection.apply {
            setOnClickListener(this@CollectionHolder)
            setOnLongClickListener(this@CollectionHolder)
        }
        binding.collectionDelete.setOnClickListener(this@CollectionHolder)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The nullable cast makes a click on an unbound holder do nothing.
            binding.collection.id -> (bindData as Collection?)?.let {
                listener.getCollection(it)
            }
            binding.collectionDelete.id -> (bindData as Collection?)?.let {
                listener.deleteCollection(it)
            }
        }
    }

    override fun onLongClick(v: View): Boolean = when (v.id) {
        binding.collection.id -> {
            (bindingAdapter as CollectionAdapter).apply {
                isSettingsMode = true
                // Redraws every row, not only this one, after the mode flag changes.
                notifyDataSetChanged()
            }
            listener.onLongClick()
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        else -> false
    }
}
