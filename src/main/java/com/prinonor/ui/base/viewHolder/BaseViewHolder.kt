package com.prinonor.ui.base.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row bound to one item of type T; bindData keeps the item bound last for click handlers.
 */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    var bindData: Any? = null

    open fun onBind(data: T) {}
}
