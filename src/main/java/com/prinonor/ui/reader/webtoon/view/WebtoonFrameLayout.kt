/*
 * A page container that hands part of a vertical scroll to its image view and reports how much
 * that view absorbed.
 */
package com.prinonor.ui.reader.webtoon.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.prinonor.R

class WebtoonFrameLayout(context: Context, attrs: AttributeSet?): FrameLayout(context,attrs,0) {

    private var _target: WebtoonImageView? = null
    /**
     * Looks the image view up by id once and caches it; a failed lookup is tried again on the next
     * access.
     */
    private val target: WebtoonImageView?
        get() {
            if (_target == null) {
                _target = findViewById(R.id.imageWebtoon)
            }
            return _target
        }

    fun dispatchVerticalScroll(dy: Int): Int {
        if (dy == 0) return 0

        return target?.run {
            val oldScroll = scroll
            val maxScroll = scrollRange
            if (maxScroll != 0){
                // The requested position is clamped to 0..range, so scrollPos 900 with dy 300 and
                // range 1000 asks for 1000; the result is the measured change in scroll, and 0
                // when no image view is found.
                val newScroll = (scrollPos + dy).coerceIn(0,maxScroll)
                scrollToInternal(newScroll)
            }
            val consumed = scroll - oldScroll
            consumed
        } ?: 0
    }
}
