package com.prinonor.ui.base.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The scroll bar of a FastScrollRecyclerView, with its track and thumb as children.
 */
class FastScroller @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Told when the user starts and stops dragging the thumb.
     */
    interface FastScrollListener {
        fun onFastScrollStart(fastScroller: FastScroller) {}

        fun onFastScrollStop(fastScroller: FastScroller) {}
    }
}
