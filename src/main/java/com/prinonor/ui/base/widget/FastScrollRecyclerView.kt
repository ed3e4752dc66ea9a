package com.prinonor.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The RecyclerView of the long manga and chapter lists.
 */
class FastScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var fastScrollListener: FastScroller.FastScrollListener? = null
        private set

    fun setFastScrollListener(listener: FastScroller.FastScrollListener?) {
        fastScrollListener = listener
    }
}
