package com.prinonor.ui.base.viewHolder

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * The loading footer of a paginated list; it has no data to bind.
 */
class BaseProgressViewHolder(view: View) : BaseMangaViewHolder(view) {

    constructor(binding: ViewBinding) : this(binding.root)
}
