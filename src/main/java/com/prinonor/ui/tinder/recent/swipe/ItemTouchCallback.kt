/*
 * Horizontal swipe support for a RecyclerView row, with a coloured background and a thumb icon
 * drawn behind the row as it slides. ItemTouchHelper reports drags and swipes, and both are
 * forwarded to the given InvalidationTrackerCallback. On each draw frame, onChildDraw fills an
 * RSwipeDecorator with the draw arguments and places it in a SimpleFileManager's dir. It reads the
 * decorator back, sets colours, icons and sizes converted from dp to px, and then draws one side
 * based on the sign of dX: green with thumb up for right swipes, red with thumb down for left
 * swipes. super.onChildDraw runs last so the default row movement still happens.
 */
package com.prinonor.ui.tinder.recent.swipe

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.util.TypedValue

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.prinonor.R
import com.prinonor.ui.base.widget.RSwipeDecorator

/**
 * Drag directions are 0 and swipe directions are LEFT or RIGHT, so a row can only be swiped
 * sideways. The move and swipe callbacks below only delegate to callback.
 */
class ItemTouchCallback(
    val callback: InvalidationTrackerCallback
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    //region Overridden callbacks

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        target: ViewHolder
    ): Boolean {
        // Adapter positions of the dragged row and the target row are passed on. Either can be
        // RecyclerView.NO_POSITION (-1) while adapter changes are still pending layout. The
        // Boolean result tells ItemTouchHelper whether the move was accepted.
        return callback.onItemMoved(
            recyclerView, viewHolder.adapterPosition,
            target.adapterPosition
        )
    }

    override fun onSwiped(
        viewHolder: ViewHolder,
        swipeDir: Int
    ) {
        // swipeDir is ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT. What happens to the swiped
        // row's data is left entirely to callback.
        callback.onItemSwiped(viewHolder, swipeDir)
    }

    /**
     * ItemTouchHelper calls this on every frame of a swipe or drag, so a new decorator is built
     * and icon drawables are looked up each frame.
     */
    override fun onChildDraw(
        canvas: Canvas, recyclerView: RecyclerView,
        viewHolder: ViewHolder,
        dX: Float, dY: Float, actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // The decorator starts with no colours, no icons and zero radii. Everything except the two
        // padding arrays is overwritten below.
        val decorator = RSwipeDecorator()
        decorator.canvas = canvas
        decorator.recyclerView = recyclerView
        decorator.viewHolder = viewHolder
        decorator.dX = dX
        decorator.actionState = actionState
        decorator.swipeLeftBackgroundColor = 0
        decorator.swipeRightBackgroundColor = 0
        decorator.swipeLeftActionIconId = 0
        decorator.swipeRightActionIconId = 0
        decorator.swipeLeftActionIconTint = null
        decorator.swipeRightActionIconTint = null
        decorator.mSwipeLeftCornerRadius = 0f
        decorator.mSwipeRightCornerRadius = 0f
        // The padding arrays are read as [0] = top, [1] = the side where the icon sits, [2] =
        // bottom. Left at zero, the background covers the full row height.
        decorator.mSwipeLeftPadding = intArrayOf(0, 0, 0)
        decorator.mSwipeRightPadding = intArrayOf(0, 0, 0)
        decorator.iconHorizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            recyclerView.context?.resources?.displayMetrics
        ).toInt()

        val swipeDecorator = SimpleFileManager().apply {
            dir = decorator
        }
        // The cast assumes dir still holds the RSwipeDecorator just stored in it. All later
        // settings and reads go through this reference.
        val dir = swipeDecorator.dir as RSwipeDecorator
        dir.swipeLeftBackgroundColor = Color.RED
        dir.swipeRightBackgroundColor = Color.GREEN
        dir.swipeLeftActionIconId = R.drawable.ic_thumb_down
        dir.swipeRightActionIconId = R.drawable.ic_thumb_up
        dir.swipeLeftActionIconTint = Color.WHITE
        dir.swipeRightActionIconTint = Color.WHITE
        // recyclerView was set from the non-null parameter above, so the !! assertion holds here.
        val decoratorRecyclerView = dir.recyclerView!!
        // A 10dp radius is non-zero at any real density, so the GradientDrawable branches are used
        // rather than the flat ColorDrawable ones.
        dir.mSwipeLeftCornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            decoratorRecyclerView.context.resources.displayMetrics
        )
        dir.mSwipeRightCornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            decoratorRecyclerView.context.resources.displayMetrics
        )
        // 20dp at density 2.0 gives 40px. This margin is also the distance the row must travel
        // before an icon is drawn.
        dir.iconHorizontalMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            20f,
            decoratorRecyclerView.context.resources.displayMetrics
        ).toInt()
        // mIconSize is set here, so the intrinsicHeight fallback further down is not used with
        // these settings. For example, 30dp at density 2.0 gives 60px.
        dir.mIconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            decoratorRecyclerView.context?.resources?.displayMetrics
        ).toInt()

        // These locals capture decorator values once for use in both swipe branches.
        val decoratorDX = dir.dX
        val swipeLeftPadding = dir.mSwipeLeftPadding
        val swipeRightPadding = dir.mSwipeRightPadding
        val decoratorViewHolder = dir.viewHolder
        val decoratorCanvas = dir.canvas
        // Any exception while drawing is logged and swallowed, so super.onChildDraw still runs and
        // the row keeps following the finger.
        try {
            // Decoration is drawn only in the swipe state. Drag and idle frames go straight to
            // super.
            if (dir.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                if (decoratorDX > 0f) {
                    // Swiping right: background and icon on the left side
                    val itemView = decoratorViewHolder!!.itemView
                    // Clipping to the row's bounds keeps the background and icon from painting
                    // over neighbouring rows.
                    decoratorCanvas.clipRect(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    if (dir.swipeRightBackgroundColor != 0) {
                        if (dir.mSwipeRightCornerRadius == 0f) {
                            val background = ColorDrawable(dir.swipeRightBackgroundColor)
                            // The flat background grows with the swipe, from the left padding to
                            // left + dX. For example, left 0 and dX 150.7 put the right edge at
                            // 150.
                            background.setBounds(
                                itemView.left + swipeRightPadding[1],
                                itemView.top + swipeRightPadding[0],
                                itemView.left + decoratorDX.toInt(),
                                itemView.bottom - swipeRightPadding[2]
                            )
                            background.draw(decoratorCanvas)
                        } else {
                            val background = GradientDrawable()
                            background.setColor(dir.swipeRightBackgroundColor)
                            // The rounded background spans from the left padding to
                            // itemView.right, whatever dX is.
                            background.setBounds(
                                itemView.left + swipeRightPadding[1],
                                itemView.top + swipeRightPadding[0],
                                itemView.right,
                                itemView.bottom - swipeRightPadding[2]
                            )
                            val radius = dir.mSwipeLeftCornerRadius
                            // GradientDrawable takes eight values, one x and one y radius for each
                            // of the four corners, so all corners share a single radius.
                            background.cornerRadii = floatArrayOf(
                                radius, radius, radius, radius,
                                radius, radius, radius, radius
                            )
                            background.draw(decoratorCanvas)
                        }
                    }
                    // The icon appears only after the row has passed the margin. For example, with
                    // a 40px margin, dX 30 draws no icon and dX 41 draws it.
                    if (dir.swipeRightActionIconId != 0 && decoratorDX > dir.iconHorizontalMargin) {
                        val icon = ContextCompat.getDrawable(
                            decoratorRecyclerView.context,
                            dir.swipeRightActionIconId
                        )
                        if (icon != null) {
                            val iconSize = dir.mIconSize ?: icon.intrinsicHeight
                            val halfIcon = iconSize / 2
                            // Centres the icon vertically. For example, top 100, bottom 300 and
                            // size 60 give (200 / 2) - 30 + 100 = 170, so the icon spans 170 to
                            // 230.
                            val iconTop = (itemView.bottom - itemView.top) / 2 - halfIcon + itemView.top
                            // The icon sits margin plus side padding in from the row's left edge,
                            // the side a right swipe uncovers.
                            icon.setBounds(
                                itemView.left + dir.iconHorizontalMargin + swipeRightPadding[1],
                                iconTop,
                                itemView.left + dir.iconHorizontalMargin + swipeRightPadding[1] + iconSize,
                                iconSize + iconTop
                            )
                            if (dir.swipeRightActionIconTint != null) {
                                // SRC_IN keeps the icon's alpha shape and replaces its colours
                                // with the tint.
                                icon.colorFilter = PorterDuffColorFilter(
                                    dir.swipeRightActionIconTint!!,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            icon.draw(decoratorCanvas)
                        }
                    }
                } else if (decoratorDX < 0f) {
                    // Swiping left: background and icon on the right side
                    val itemView = decoratorViewHolder!!.itemView
                    decoratorCanvas.clipRect(itemView.left, itemView.top, itemView.right, itemView.bottom)
                    if (dir.swipeLeftBackgroundColor != 0) {
                        if (dir.mSwipeLeftCornerRadius == 0f) {
                            val background = ColorDrawable(dir.swipeLeftBackgroundColor)
                            // The flat left background starts at right + dX, where dX is negative.
                            // For example, right 1080 and dX -200 start it at 880, and it ends at
                            // the right edge minus side padding.
                            background.setBounds(
                                itemView.right + decoratorDX.toInt(),
                                itemView.top + swipeLeftPadding[0],
                                itemView.right - swipeLeftPadding[1],
                                itemView.bottom - swipeLeftPadding[2]
                            )
                            background.draw(decoratorCanvas)
                        } else {
                            val background = GradientDrawable()
                            background.setColor(dir.swipeLeftBackgroundColor)
                            // The rounded variant spans from itemView.left to the right edge minus
                            // padding, whatever dX is.
                            background.setBounds(
                                itemView.left,
                                itemView.top + swipeLeftPadding[0],
                                itemView.right - swipeLeftPadding[1],
                                itemView.bottom - swipeLeftPadding[2]
                            )
                            val radius = dir.mSwipeLeftCornerRadius
                            background.cornerRadii = floatArrayOf(
                                radius, radius, radius, radius,
                                radius, radius, radius, radius
                            )
                            background.draw(decoratorCanvas)
                        }
                    }
                    // This mirrors the right-swipe test: dX must be below -margin. For example, a
                    // 40px margin needs dX below -40 before the icon shows.
                    if (dir.swipeLeftActionIconId != 0 && decoratorDX < -dir.iconHorizontalMargin) {
                        val icon = ContextCompat.getDrawable(
                            decoratorRecyclerView.context,
                            dir.swipeLeftActionIconId
                        )
                        if (icon != null) {
                            val iconSize = dir.mIconSize ?: icon.intrinsicHeight
                            val halfIcon = iconSize / 2
                            val iconTop = (itemView.bottom - itemView.top) / 2 - halfIcon + itemView.top
                            // The icon is anchored to the row's right edge, inset by margin and
                            // side padding, and extends leftward from that point.
                            icon.setBounds(
                                itemView.right - dir.iconHorizontalMargin - swipeLeftPadding[1] - halfIcon * 2,
                                iconTop,
                                itemView.right - dir.iconHorizontalMargin - swipeLeftPadding[1],
                                iconSize + iconTop
                            )
                            if (dir.swipeLeftActionIconTint != null) {
                                icon.colorFilter = PorterDuffColorFilter(
                                    dir.swipeLeftActionIconTint!!,
                                    PorterDuff.Mode.SRC_IN
                                )
                            }
                            icon.draw(decoratorCanvas)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The log tag is RSwipeDecorator's class name. A null exception message is logged as
            // an empty string.
            Log.e(RSwipeDecorator::class.java.name, e.message ?: "")
        }

        // This runs after the decoration for every action state, so ItemTouchHelper's default
        // translation of the row by dX and dY still applies.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

//endregion
}
