package com.prinonor.ui.base.widget

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * What ItemTouchCallback needs to draw behind a swiped row: the draw call's arguments, and the
 * colours, icons, corners, paddings and margins of each swipe side.
 */
class RSwipeDecorator {
    lateinit var canvas: Canvas
    var recyclerView: RecyclerView? = null
    var viewHolder: RecyclerView.ViewHolder? = null
    var dX: Float = 0f
    var actionState: Int = 0

    var swipeLeftBackgroundColor: Int = 0
    var swipeRightBackgroundColor: Int = 0
    var swipeLeftActionIconId: Int = 0
    var swipeRightActionIconId: Int = 0
    var swipeLeftActionIconTint: Int? = null
    var swipeRightActionIconTint: Int? = null
    var mSwipeLeftCornerRadius: Float = 0f
    var mSwipeRightCornerRadius: Float = 0f
    var mSwipeLeftPadding: IntArray = intArrayOf(0, 0, 0)
    var mSwipeRightPadding: IntArray = intArrayOf(0, 0, 0)
    var iconHorizontalMargin: Int = 0
    var mIconSize: Int? = null
}
