package com.prinonor.ui.reader.webtoon.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView

/**
 * A webtoon page: the image is fitted to the width and scrolled vertically inside its own view
 * before the list itself moves (WebtoonFrameLayout.dispatchVerticalScroll).
 */
class WebtoonImageView(context: Context, attrs: AttributeSet?) : SubsamplingScaleImageView(context, attrs) {

    private val center = PointF()

    /** The scrolled offset from the top of the scaled image, in view pixels. */
    var scrollPos = 0
        private set

    val scroll: Int
        get() = scrollPos

    /** How far the scaled image reaches below the view; 0 when it fits or is not ready. */
    val scrollRange: Int
        get() = if (isReady) (sHeight * scale - height).toInt().coerceAtLeast(0) else 0

    fun scrollToInternal(pos: Int) {
        scrollPos = pos
        center.set(sWidth / 2f, (height / 2f + pos) / scale)
        setScaleAndCenter(scale, center)
    }
}
