/*
 * Draws a selection highlight over a RecyclerView item: a translucent fill followed by an outline
 * in the same color, both with rounded corners. The corner radius follows the item's CardView when
 * there is one, so the highlight matches the card shape, and one Paint is reused and reconfigured
 * between the two draws.
 */
package com.prinonor.ui.menuFragments.favorite.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView

import com.prinonor.R
import com.prinonor.ui.base.widget.SelectionItemDecoration

class MangaSelectionDecoration(context: Context) : SelectionItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeColor = context.getColor(R.color.specialStrokeColor)
    /**
     * Alpha 77 of 255 makes the fill roughly 30 percent opaque over the item.
     */
    private val fillColor = ColorUtils.setAlphaComponent(strokeColor, 77)
    private val defaultRadius = context.resources.getDimension(R.dimen.list_selector_corner)

    init {
        paint.strokeWidth = context.resources.getDimension(R.dimen.selection_stroke_width)
    }

    override fun onDrawForeground(
        canvas: Canvas,
        parent: RecyclerView,
        child: View?,
        bounds: RectF,
        state: RecyclerView.State
    ) {
        val itemView = child as? CardView
        val radius = itemView?.radius ?: defaultRadius

        // The fill is drawn first so the outline is painted on top of it; the stroke width set in
        // init only affects the second draw.
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(bounds, radius, radius, paint)
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }
}
