/*
 * Returns from a single Function0 whatever its classId selects: a gesture helper, the first
 * chapter loads, a finish call, the navigation controller, the two adapters, or bottom sheet
 * dialogs. Callers get Any? and must cast it to the type they expect. Ids 7, 8 and any unlisted id
 * all produce a plain BottomSheetDialog.
 */
package com.prinonor.ui.reader

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prinonor.R
import com.prinonor.core.gesture.GestureHelper
import com.prinonor.ui.reader.adapter.ChaptersDialogAdapter
import com.prinonor.ui.reader.adapter.PagesAdapter

class ReaderActivityFunction0(
    val activity: ReaderActivity,
    val classId: Int,
) : Function0<Any?> {

    override fun invoke(): Any? = when (classId) {
        0 -> GestureHelper(activity, activity)
        1 -> activity.run {

            // The default chapter always loads first. When isException is set, the chapter at
            // exceptionPosition is loaded in a second call.
            readerViewModel.loadChapter()

            if (isException) {
                readerViewModel.loadChapter(position = exceptionPosition)
            }

            // The premium check runs in the activity's lifecycleScope, and its result is what this
            // branch returns.
            lifecycleScope.checkPremium(premiumChecker)
        }
        2 -> activity.finish()
        // The cast is unconditional, so it throws unless readerFragmentContainer already holds a
        // NavHostFragment.
        3 -> (activity.supportFragmentManager.findFragmentById(R.id.readerFragmentContainer) as NavHostFragment).navController
        4 -> PagesAdapter(
            context = activity,
            pageLoader = activity.pageLoader,
            itemClickListener = activity
        )

        5 -> ChaptersDialogAdapter(
            context = activity
        )

        // This is the only dialog built with an explicit Material 3 theme overlay.
        6 -> BottomSheetDialog(
            activity,
            R.style.ThemeOverlay_Material3_BottomSheetDialog,
        )

        7 -> BottomSheetDialog(activity)
        8 -> BottomSheetDialog(activity)
        else -> BottomSheetDialog(activity)
    }

}
