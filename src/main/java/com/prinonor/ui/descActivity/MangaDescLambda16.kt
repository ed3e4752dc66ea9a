/*
 * Cancel listener that unticks all three report checkboxes, so the report dialog next opens with
 * no reason selected.
 */
package com.prinonor.ui.descActivity

import android.content.DialogInterface

class MangaDescLambda16(private val desc: MangaDesc) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        desc.dialogReportBinding.apply {
            checkCopyright.isChecked = false
            checkNSFW.isChecked = false
            checkOther.isChecked = false
        }
    }
}
