/*
 * A vertical list layout that records the sign of the latest scroll and uses it to lay out one
 * extra screen of content in that direction.
 */
package com.prinonor.ui.reader.webtoon.layoutManager

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.sign

class WebtoonLayoutManager(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): LinearLayoutManager(context,attrs,defStyleAttr,defStyleRes) {

    /**
     * Sign of the last dy, so -1, 0 or 1; written on each vertical scroll and read when extra
     * space is computed.
     */
    var scrollDirection = 0

    // Lays out one extra screen of content in the direction of the last scroll
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // While a smooth scroll is aiming at a target position, the default extra space is used
        // instead.
        if (state.getTargetScrollPosition() != RecyclerView.NO_POSITION) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }

        val rvHeight = height
        val lowerSpace: Int
        val upperSpace: Int
        // Example: height 2000 and last dy -35 give [2000, 0]; a direction of 0, as before the
        // first scroll, counts as downward and gives [0, 2000].
        when (scrollDirection.sign) {
            -1 -> {
                upperSpace = rvHeight
                lowerSpace = 0
            }
            else -> {
                lowerSpace = rvHeight
                upperSpace = 0
            }
        }

        extraLayoutSpace[0] = upperSpace
        extraLayoutSpace[1] = lowerSpace
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State): Int {
        scrollDirection = dy.sign
        return super.scrollVerticallyBy(dy, recycler, state)
    }
}
