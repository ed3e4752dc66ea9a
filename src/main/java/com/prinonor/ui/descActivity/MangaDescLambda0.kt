/*
 * Behaves as a zero-argument function whose result is fixed by classId: ids 0 and 2 clear
 * desc.changeCollection and return Unit, and the others build a dialog, adapter or intent extra
 * bound to desc, with any id above 7 giving a BottomSheetDialog.
 */
package com.prinonor.ui.descActivity

import android.app.Dialog
import androidx.core.net.toBaseExtra
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.descActivity.adapter.DemoChaptersAdapter

class MangaDescLambda0(private val desc: MangaDesc, private val classId: Int) : () -> Any {
    override fun invoke(): Any {
        when (classId) {
            0 -> {
                desc.changeCollection = false
                return Unit
            }
            1 -> return Dialog(desc)
            2 -> {
                desc.changeCollection = false
                return Unit
            }
            3 -> return DemoChaptersAdapter(desc)
            4 -> return CollectionAdapter(desc)
            // Falls back to a default BaseIntentExtra when the "extraKey" string is absent or
            // toBaseExtra yields null.
            5 -> return desc.intent.getStringExtra("extraKey")?.toBaseExtra() ?: BaseIntentExtra()
            6 -> return BottomSheetDialog(desc)
            7 -> return Dialog(desc)
            else -> return BottomSheetDialog(desc)
        }
    }
}
