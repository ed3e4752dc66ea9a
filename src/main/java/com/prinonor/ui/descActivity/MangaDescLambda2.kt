/*
 * A one-argument callback for MangaDesc whose behaviour is picked by classId. Id 0 passes the
 * received value to the description view model's createCollection and returns Unit. Ids 1 and
 * anything above 3 inflate a layout and bind its children by hand. Ids 2 and 3 use the binding
 * classes' own inflate. The argument is read only for id 0. Hand binding looks up each child in a
 * fixed order through IntMath.findChildViewById and builds the binding only when every child is
 * found; otherwise it throws.
 */
package com.prinonor.ui.descActivity

import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.google.android.material.button.MaterialButton
import com.google.common.math.IntMath
import com.prinonor.R
import com.prinonor.databinding.DialogCollectionBinding
import com.prinonor.databinding.DialogExceptionBinding
import com.prinonor.databinding.DialogFullscreenImageBinding
import com.prinonor.databinding.DialogReportBinding
import com.prinonor.ui.base.model.Collection

internal class MangaDescLambda2 (private val desc: MangaDesc, private val classId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? =
        when (classId) {
            0 -> {
                // The value must be a Collection; any other type, null included, throws
                // ClassCastException at this cast.
                desc.descriptionViewModel.createCollection(value as Collection)
                // Unit is returned explicitly so this branch yields a value like the binding
                // branches do.
                Unit
            }
            1 -> run {
                // Inflated with a null parent and attachToRoot false, so the root is not attached
                // to anything and the caller decides where the view goes.
                val view = desc.layoutInflater.inflate(R.layout.dialog_report, null, false)
                // ID of the child view being looked up, reported if it is missing
                var missingId = R.id.chapterNumber
                // missingId is advanced before each lookup, so the exception names the first child
                // that is absent; for example, if chapterNumber and checkCopyright are found but
                // checkNSFW is not, missingId holds R.id.checkNSFW when control reaches the throw.
                val chapterNumber = IntMath.findChildViewById(view, R.id.chapterNumber) as AppCompatEditText?
                if (chapterNumber != null) {
                    missingId = R.id.checkCopyright
                    val checkCopyright = IntMath.findChildViewById(view, R.id.checkCopyright) as CheckBox?
                    if (checkCopyright != null) {
                        missingId = R.id.checkNSFW
                        val checkNSFW = IntMath.findChildViewById(view, R.id.checkNSFW) as CheckBox?
                        if (checkNSFW != null) {
                            missingId = R.id.checkOther
                            val checkOther = IntMath.findChildViewById(view, R.id.checkOther) as CheckBox?
                            if (checkOther != null) {
                                missingId = R.id.nsfwInfo
                                val nsfwInfo = IntMath.findChildViewById(view, R.id.nsfwInfo) as LinearLayout?
                                if (nsfwInfo != null) {
                                    missingId = R.id.pageNumber
                                    val pageNumber =
                                        IntMath.findChildViewById(view, R.id.pageNumber) as AppCompatEditText?
                                    if (pageNumber != null) {
                                        missingId = R.id.reportCancel
                                        val reportCancel =
                                            IntMath.findChildViewById(view, R.id.reportCancel) as MaterialButton?
                                        if (reportCancel != null) {
                                            missingId = R.id.reportCopyrightDesc
                                            val reportCopyrightDesc =
                                                IntMath.findChildViewById(view, R.id.reportCopyrightDesc) as TextView?
                                            if (reportCopyrightDesc != null) {
                                                missingId = R.id.reportSend
                                                val reportSend =
                                                    IntMath.findChildViewById(view, R.id.reportSend) as MaterialButton?
                                                if (reportSend != null) {
                                                    // Reached only when all nine children were found;
                                                    // the root is cast to LinearLayout, so a layout with
                                                    // another root type throws ClassCastException here
                                                    // instead.
                                                    return@run DialogReportBinding(
                                                        view as LinearLayout, chapterNumber, checkCopyright,
                                                        checkNSFW, checkOther, nsfwInfo, pageNumber, reportCancel,
                                                        reportCopyrightDesc, reportSend
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every failed lookup falls through to this line; getResourceName turns the stored
                // id into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Ids 2 and 3 pass only the inflater, with no parent, to the generated inflate
            // methods.
            2 -> DialogExceptionBinding.inflate(desc.layoutInflater)
            3 -> DialogCollectionBinding.inflate(desc.layoutInflater)
            else -> run {
                // Every id other than 0 to 3, negative ones included, lands here and gets a
                // fullscreen image binding.
                val view = desc.layoutInflater.inflate(R.layout.dialog_fullscreen_image, null, false)
                // ID of the child view being looked up, reported if it is missing
                var missingId = R.id.fullscreenExitButton
                // Same ordered lookup as the report dialog but with two children: a missing exit
                // button reports fullscreenExitButton, and a missing image view reports
                // fullscreenImageView.
                val fullscreenExitButton =
                    IntMath.findChildViewById(view, R.id.fullscreenExitButton) as ImageButton?
                if (fullscreenExitButton != null) {
                    missingId = R.id.fullscreenImageView
                    val fullscreenImageView =
                        IntMath.findChildViewById(view, R.id.fullscreenImageView) as ImageView?
                    if (fullscreenImageView != null) {
                        // The root must be a FrameLayout for this cast to succeed.
                        return@run DialogFullscreenImageBinding(
                            view as FrameLayout, fullscreenExitButton, fullscreenImageView
                        )
                    }
                }
                // Reached when either child is missing, with missingId naming that child.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
}
