package com.prinonor.ui.reader.viewHolder

import android.util.TypedValue

import com.prinonor.databinding.FastScrollerBinding
import com.prinonor.ui.base.viewHolder.BaseViewHolder
import com.prinonor.ui.reader.callback.ReaderCallback

class ChaptersDialogViewHolder(
    val binding: FastScrollerBinding,
    val listener: ReaderCallback?
) : BaseViewHolder<Any>(binding.root) {

    /**
     * The theme's textColorPrimary is resolved on first access only, then reused for this holder's
     * lifetime. A colour state list, as the standard themes give, counts by its default colour.
     */
    private val textColorDelegate = lazy {
        TypedValue().run {
            itemView.context.theme.resolveAttribute(android.R.attr.textColorPrimary, this, true)
            if (resourceId != 0) itemView.context.getColor(resourceId) else data
        }
    }

    val textColor: Int by textColorDelegate
}
