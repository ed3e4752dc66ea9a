package com.prinonor.ui.base.widget

import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the selected adapter positions and draws a highlight over each selected row; subclasses
 * say how the highlight looks.
 */
abstract class SelectionItemDecoration : RecyclerView.ItemDecoration() {

    val selection = HashSet<Int>()
    private val bounds = RectF()

    /**
     * Selects every given position.
     */
    fun toggleSelectionAll(ids: Collection<Int>) {
        selection.addAll(ids)
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (selection.isEmpty()) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && position in selection) {
                bounds.set(
                    child.left + child.translationX,
                    child.top + child.translationY,
                    child.right + child.translationX,
                    child.bottom + child.translationY,
                )
                onDrawForeground(canvas, parent, child, bounds, state)
            }
        }
    }

    abstract fun onDrawForeground(
        canvas: Canvas,
        parent: RecyclerView,
        child: View?,
        bounds: RectF,
        state: RecyclerView.State
    )
}
