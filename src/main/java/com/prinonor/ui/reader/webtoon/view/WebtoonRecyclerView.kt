/*
 * A list that lets its page containers consume each vertical drag before the list itself moves.
 * The edge child in the scroll direction scrolls its image first, then its neighbour, and only the
 * rest moves the list. Both legacy overloads route to the touch-type versions.
 */
package com.prinonor.ui.reader.webtoon.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.ViewCompat.TYPE_TOUCH
import androidx.recyclerview.widget.RecyclerView

class WebtoonRecyclerView(context: Context, attrs: AttributeSet?): RecyclerView(context,attrs,0) {

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
    ): Boolean {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, TYPE_TOUCH)
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return startNestedScroll(axes, TYPE_TOUCH)
    }

    // Lets the visible page views consume the vertical scroll before the list moves
    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int,
    ): Boolean {
        var localConsumed: Int
        when {
            childCount == 0 -> localConsumed = 0
            dy > 0 -> {
                // Every child must be a WebtoonFrameLayout, or these casts throw.
                localConsumed = (getChildAt(0) as WebtoonFrameLayout).dispatchVerticalScroll(dy)
                if (localConsumed < dy && childCount > 1) {
                    val next = getChildAt(1) as WebtoonFrameLayout
                    // Example: dy 100, first child takes 40, next.top 30, so the next child is
                    // offered 30.
                    val remaining = dy - localConsumed - next.top
                    if (remaining > 0) {
                        localConsumed += next.dispatchVerticalScroll(remaining)
                    }
                }
            }
            dy < 0 -> {
                localConsumed = (getChildAt(childCount - 1) as WebtoonFrameLayout).dispatchVerticalScroll(dy)
                if (localConsumed > dy && childCount > 1) {
                    val prev = getChildAt(childCount - 2) as WebtoonFrameLayout
                    // Example: dy -100, last child takes -40, height 1000 and prev.bottom 970, so
                    // the previous child is offered -30.
                    val remaining = dy - localConsumed + (height - prev.bottom)
                    if (remaining < 0) {
                        localConsumed += prev.dispatchVerticalScroll(remaining)
                    }
                }
            }
            else -> localConsumed = 0
        }

        consumed?.let {
            it[0] = 0
            it[1] = localConsumed
        }
        // On true, RecyclerView subtracts consumed[1] from the drag; dy 0 also reports true.
        return localConsumed != 0 || dy == 0
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // Reports a nested scroll whenever there are children, without calling into any parent, so
        // the pre-scroll path above runs.
        return childCount != 0
    }
}
