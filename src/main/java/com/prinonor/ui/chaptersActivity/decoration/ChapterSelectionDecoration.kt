/*
 * Draws the highlight on selected chapter rows. Each selected item's bounds get a translucent fill
 * and then an outline in the full stroke colour. The corners are rounded to match the row's
 * progress bar track when the row has one. A single Paint is reconfigured for both passes.
 */
package com.prinonor.ui.chaptersActivity.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.widget.RelativeLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.prinonor.R
import com.prinonor.ui.base.widget.SelectionItemDecoration

class ChapterSelectionDecoration(context: Context) : SelectionItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokeColor = context.getColor(R.color.specialStrokeColor)
    /**
     * An alpha of 77 out of 255 gives the fill about 30% of the stroke colour's opacity.
     */
    private val fillColor = ColorUtils.setAlphaComponent(strokeColor, 77)
    private val defaultRadius = context.resources.getDimension(R.dimen.list_selector_corner)

    init {
        paint.strokeWidth = context.resources.getDimension(R.dimen.selection_stroke_width)
    }

    override fun onDrawForeground(
        canvas: Canvas,
        parent: RecyclerView,
        view: View?,
        bounds: RectF,
        state: RecyclerView.State
    ) = with(canvas) {
        // Match the corner radius of the item's progress track when it has one
        val progressView = (view as? RelativeLayout)
            ?.children
            ?.firstOrNull { it is LinearProgressIndicator } as? LinearProgressIndicator
        // Falls back to the dimension-resource radius when the view is not a RelativeLayout or has
        // no LinearProgressIndicator child.
        val radius = progressView?.trackCornerRadius?.toFloat() ?: defaultRadius
        // Colour and style are set again on every call because the one Paint serves both passes.
        // The fill is drawn first so the outline stays visible on top of it.
        paint.color = fillColor
        paint.style = Paint.Style.FILL
        canvas.drawRoundRect(bounds, radius, radius, paint)
        paint.color = strokeColor
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(bounds, radius, radius, paint)
    }
}
