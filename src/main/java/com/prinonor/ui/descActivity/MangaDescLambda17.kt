/*
 * Keeps a hint in the report dialog in step with a checkbox. classId 0 drives reportCopyrightDesc
 * and any other id drives nsfwInfo. Unchecking uses GONE, so the hidden view takes no space.
 */
package com.prinonor.ui.descActivity

import android.view.View
import android.widget.CompoundButton
import com.prinonor.databinding.DialogReportBinding

class MangaDescLambda17(private val binding: DialogReportBinding, private val classId: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (classId) {
            0 -> {
                if (isChecked) binding.reportCopyrightDesc.visibility = View.VISIBLE
                else binding.reportCopyrightDesc.visibility = View.GONE
            }
            else -> {
                if (isChecked) binding.nsfwInfo.visibility = View.VISIBLE
                else binding.nsfwInfo.visibility = View.GONE
            }
        }
    }
}
