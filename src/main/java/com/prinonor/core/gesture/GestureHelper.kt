/*
 * Maps confirmed single taps, while isDispatching is true, to grid cell codes sent to a listener.
 * Callers feed touch events to detector, which calls back here; the raw tap position is scaled by
 * the display size read at construction.
 */
package com.prinonor.core.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.roundToInt

class GestureHelper(
    context: Context,
    private val listener: OnGridTouchListener
) : GestureDetector.SimpleOnGestureListener() {

    val detector = GestureDetector(context, this)
    var isDispatching = false
    private val width = context.resources.displayMetrics.widthPixels
    private val height = context.resources.displayMetrics.heightPixels


    init {
        detector.setIsLongpressEnabled(false)
        detector.setOnDoubleTapListener(this)
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        if (isDispatching) {
            // Doubling then rounding puts the left quarter at 0, the middle half at 1 and the
            // right quarter at 2; width 1080 and rawX 300 give 0.56, so 1.
            val column = (event.rawX * 2 / width).roundToInt()
            val row = (event.rawY * 2 / height).roundToInt()
            // Grid cell codes passed to the listener: 1 centre, 2 left, 3 right, 4 top, 5 bottom
            val action = when (column) {
                0 -> 2
                1 -> when (row) {
                    0 -> 4
                    1 -> 1
                    2 -> 5
                    else -> return false
                }
                2 -> 3
                else -> return false
            }

            listener.onGridTouch(action)
        }
        return true
    }

    interface OnGridTouchListener {
        fun onGridTouch(action: Int)
    }
}
