package com.prinonor.ui.base.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A manga row. The adapter stores the item in bindingData before onBind, so popup menus and
 * click handlers act on the item bound now.
 */
abstract class BaseMangaViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    constructor(binding: ViewBinding) : this(binding.root)

    @JvmField
    var bindingData: Any? = null

    var bindData: Any?
        get() = bindingData
        set(value) {
            bindingData = value
        }

    open fun onBind(data: Any) {}

    // secondaryData is the adapter's edit flag
    open fun onBind(data: Any?, secondaryData: Boolean) {}
}
