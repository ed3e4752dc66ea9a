package com.prinonor.ui.base.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The reader's tray line (chapter and page counts). prevTextHeight lets the reader relayout only
 * when the height of the text changes.
 */
class ReaderInfoBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    var prevTextHeight: Int = 0
    private val textBounds = Rect()

    fun computeTextHeight(): Int {
        val text = text.toString()
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.height()
    }
}
