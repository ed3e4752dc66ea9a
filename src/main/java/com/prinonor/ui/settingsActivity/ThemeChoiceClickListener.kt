package com.prinonor.ui.settingsActivity

import android.view.View
import kotlin.jvm.internal.Ref

// Stores the picked theme in choice: 1 for classId 0, otherwise 0
class ThemeChoiceClickListener(
    private val choice: Ref.IntRef,
    private val classId: Int
) : View.OnClickListener {
    /**
     * Any classId other than 0, negatives included, stores 0 (dark).
     */
    override fun onClick(view: View?) {
        when (classId) {
            0 -> choice.element = 1
            else -> choice.element = 0
        }
    }
}
