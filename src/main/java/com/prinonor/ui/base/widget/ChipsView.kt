/*
 * Shows a collection of strings as styled chips, reusing existing chip views and removing extras.
 * While setChips runs, the requestLayout override suppresses layout requests. Any request made in
 * that time is recorded and replayed once in the finally block, so a batch of text and style
 * changes triggers at most one layout pass. Clicking a chip passes its text to
 * onChipClickListener. A chip whose text is "nsfw" is drawn in the error color and made
 * unclickable.
 */
package com.prinonor.ui.base.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prinonor.R
import com.prinonor.ui.descActivity.callback.DescGenreCallback

class ChipsView(context: Context, attrs: AttributeSet?) :
    ChipGroup(context, attrs) {

    var onChipClickListener: DescGenreCallback? = null
    /**
     * True only during setChips. While it is set, requestLayout only records the call.
     */
    private var isLayoutSuppressedCompat = false
    private var isLayoutCalledOnSuppressed = false

    private val defaultPadding: Float = 1F
    private val defaultTextSize: Float = 13f

    private val chipOnClickListener = View.OnClickListener { view ->
        onChipClickListener?.onGenreClick((view as Chip).text.toString())
    }

    private val chipBackgroundTint: ColorStateList by lazy {
        context.resources.getColorStateList(R.color.descriptionTextColor)
    }
    private val textColor: Int by lazy {
        ContextCompat.getColor(context, R.color.descriptionTextColor)
    }

    /**
     * Appends the new chip to this group as a side effect and also returns it.
     */
    fun addChip(): Chip = Chip(context, null).apply {
        textSize = defaultTextSize
        chipEndPadding = defaultPadding
        chipStartPadding = defaultPadding
        setTextColor(textColor)
        chipBackgroundColor = chipBackgroundTint
        setChipStrokeColorResource(R.color.descriptionTextColor)
        setRippleColorResource(R.color.rippleColor)
        setEnsureMinTouchTargetSize(false)
        setOnClickListener(chipOnClickListener)
        isClickable = true
        addView(this)
    }

    override fun requestLayout() {
        if (isLayoutSuppressedCompat) {
            isLayoutCalledOnSuppressed = true
        } else {
            super.requestLayout()
        }
    }

    fun setChips(items: Collection<String>) {
        try {
            isLayoutSuppressedCompat = true
            items.forEachIndexed { index, s ->
                val chip = getChildAt(index) as Chip? ?: addChip()
                chip.text = s
                // Both branches set clickability and colors, because a reused chip may still carry
                // the other branch's style.
                if (s == "nsfw") {
                    val colorStateList = ContextCompat.getColorStateList(context, R.color.colorError)
                    chip.isClickable = false
                    chip.setTextColor(colorStateList)
                    chip.chipStrokeColor = colorStateList
                } else {
                    chip.isClickable = true
                    chip.setTextColor(textColor)
                    chip.setChipStrokeColorResource(R.color.descriptionTextColor)
                }
            }
            // For example, 5 children and 3 items remove the last 2 chips.
            if (childCount > items.size) {
                removeViews(items.size, childCount - items.size)
            }
        } finally {
            // Runs even if the loop throws, so layout is never left suppressed.
            isLayoutSuppressedCompat = false
            if (isLayoutCalledOnSuppressed) {
                requestLayout()
                isLayoutCalledOnSuppressed = false
            }
        }
    }
}
