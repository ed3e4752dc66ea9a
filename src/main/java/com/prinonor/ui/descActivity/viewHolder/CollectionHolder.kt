package com.prinonor.ui.descActivity.viewHolder

import android.view.View
import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.base.callback.CollectionCallback
import com.prinonor.ui.base.model.Collection
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.descActivity.adapter.CollectionAdapter

class CollectionHolder(
    val binding: FastScrollerBinding,
    val listener: CollectionCallback
) :
    BaseViewHolder(binding.root),
    View.OnLongClickListener,
    View.OnClickListener {

    init {
        binding.scrollbar.apply {
            setOnClickListener(this@CollectionHolder)
            setOnLongClickListener(this@CollectionHolder)
        }
        binding.thumb.setOnClickListener(this@CollectionHolder)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The nullable cast lets a click that arrives before any data is bound do nothing.
            binding.scrollbar.id -> (bindData as Collection?)?.let {
                listener.getCollection(it)
            }
            binding.thumb.id -> (bindData as Collection?)?.let {
                listener.deleteCollection(it)
            }
        }
    }

    override fun onLongClick(v: View): Boolean = when (v.id) {
        binding.scrollbar.id -> {
            (bindingAdapter as CollectionAdapter).apply {
                isSettingsMode = true
                // Settings mode changes every row, so the whole list is redrawn.
                notifyDataSetChanged()
            }
            listener.onLongClick()
            // Returning true consumes the long press, so no click follows it.
            true
        }
        else -> false
    }
}
