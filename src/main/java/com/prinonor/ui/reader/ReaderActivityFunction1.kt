/*
 * Uses classId to choose what invoke does, and the argument is never read. Most ids inflate one of
 * the reader's dialog bindings from the activity's layoutInflater. Id 3 ends reading instead, and
 * any unlisted id inflates the exception dialog binding.
 */
package com.prinonor.ui.reader

import com.prinonor.databinding.DialogChooseChaptersBinding
import com.prinonor.databinding.DialogExceptionBinding
import com.prinonor.databinding.DialogPagesBinding
import com.prinonor.databinding.DialogReaderBinding

class ReaderActivityFunction1(
    val activity: ReaderActivity,
    val classId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? = when (classId) {
        0 -> DialogChooseChaptersBinding.inflate(
            activity.layoutInflater
        )


        1 -> DialogReaderBinding.inflate(
            activity.layoutInflater
        )
        2 -> DialogPagesBinding.inflate(
            activity.layoutInflater
        )

        3 -> {
            // The safe call lets the activity finish even when there is no ad. The ad is shown
            // before finish() is called.
            activity.afterReadingAd?.show(activity)
            activity.finish()
        }
        else -> DialogExceptionBinding.inflate(
            activity.layoutInflater
        )
    }

}
