/*
 * Handles clicks on the description screen, and classId picks the action. The actions are showing
 * or closing the fullscreen cover, checking and sending the report dialog, opening source pages in
 * BrowserActivity, finishing the screen, and passing follow, favorite, continue-reading, download
 * and check-all requests to descriptionViewModel. Every branch works through shared state on desc,
 * such as mangaInfoExtended, isFavorite and its dialogs and bindings. Several branches do nothing
 * when mangaInfoExtended is null.
 */
package com.prinonor.ui.descActivity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import coil3.decode.getUrlWithHeaders
import com.prinonor.R
import com.prinonor.core.imageLoader.glide.GlideApp
import com.prinonor.ui.browser.BrowserActivity
import kotlin.uuid.toManga

class MangaDescLambda14(private val desc: MangaDesc, private val classId: Int) :
    View.OnClickListener {
    override fun onClick(it: View?) {
        when (classId) {
            0 -> {
                // The dialog is shown before any load, so it still opens, without a new image
                // request, when mangaInfoExtended is null.
                desc.fullscreenImageDialog.show()
                try {
                    desc.mangaInfoExtended?.let { manga ->

                        val updatedImageUrl = getUrlWithHeaders(manga.imgUrl, manga.urlManga, manga.source)

                        // Restricted covers are not shown without full access
                        val fullscreenImageView = desc.dialogFullscreenImageBinding.fullscreenImageView
                        val request = GlideApp.with(fullscreenImageView)
                            .load(if ((manga.isNSFW || manga.isLicensed) && !desc.sharedPrefHelper.isFullAccess()) "" else updatedImageUrl)
                        request.error(R.drawable.ic_placeholder_manga)
                        request.placeholder(R.drawable.ic_placeholder_manga)
                        request.fitCenter()
                        request.into(fullscreenImageView)
                    }
                }catch (e: Exception){
                    // Failures while building the URL or request are only printed, and the dialog
                    // stays open.
                    e.printStackTrace()
                }
            }
            1 -> {
                desc.fullscreenImageDialog.cancel()
            }
            2 -> {
                desc.dialogReportBinding.apply {
                    if (checkOther.isChecked && checkCopyright.isChecked ||
                        checkOther.isChecked && checkNSFW.isChecked
                    ) {
                        Toast.makeText(desc, desc.getString(R.string.toast_only_other), Toast.LENGTH_SHORT).show()
                    } else {
                        // Other is handled by closing the dialog and offering a chooser for an
                        // email carrying the manga's name, URL, source and NSFW flag.
                        if (checkOther.isChecked) {
                            desc.reportDialog.cancel()
                            val mailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                data = "mailto:".toUri()
                                putExtra(Intent.EXTRA_EMAIL, arrayOf("reports@app.example"))
                                putExtra(Intent.EXTRA_SUBJECT, "Report message")
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    "Information about the report:" + "\n" +
                                            "Name: ${desc.mangaInfoExtended?.name}" + "\n" +
                                            "URL: ${desc.mangaInfoExtended?.urlManga}" + "\n" +
                                            "Source: ${desc.mangaInfoExtended?.source}" + "\n" +
                                            "Is nsfw: ${desc.mangaInfoExtended?.isNSFW}" + "\n" +
                                            desc.getString(R.string.dialog_report_reason)
                                )
                            }
                            try {
                                desc.startActivity(Intent.createChooser(mailIntent, desc.getString(R.string.dialog_report_sending)))
                            } catch (exception: ActivityNotFoundException) {
                                // The report dialog is already closed at this point, so only the
                                // toast tells the user that nothing was sent.
                                Toast.makeText(desc, desc.getString(R.string.toast_no_email_app), Toast.LENGTH_SHORT).show()
                            }
                        }
                        if (checkNSFW.isChecked) {
                            if (chapterNumber.text.isNullOrBlank() || chapterNumber.text.toString() == "0") {
                                Toast.makeText(desc, desc.getString(R.string.toast_report_error), Toast.LENGTH_SHORT).show()
                                return
                            }
                            with(desc) {
                                descriptionViewModel.reportChapters(
                                    mangaInfoExtended,
                                    "Chapter: ${chapterNumber.text} -> " + "Page: ${pageNumber.text}"
                                )
                                // After reporting, the local chapter list is emptied and
                                // bindLayout is called with this updated state.
                                mangaInfoExtended = mangaInfoExtended?.copy(chapters = emptyList())
                                Toast.makeText(desc, desc.getString(R.string.toast_thanks_report), Toast.LENGTH_SHORT).show()
                                bindLayout()
                            }
                            if (!checkCopyright.isChecked) desc.reportDialog.cancel()
                        }
                        if (checkCopyright.isChecked) {
                            desc.reportDialog.cancel()
                            desc.mangaInfoExtended?.let {
                                val sourceId = it.source
                                val applicationContext = desc.applicationContext
                                val source = desc.sourcesHelper.getSourceByID(sourceId = sourceId)
                                // The report page URL is the source's mainDomain followed by its
                                // reportPath.
                                val url = source.mainDomain + source.reportPath
                                desc.startActivity(BrowserActivity.newIntent(applicationContext, url, sourceId, false))
                            }
                        }
                    }
                }
            }
            3 -> {
                desc.reportDialog.cancel()
            }
            4 -> {
                desc.mangaInfoExtended?.let { manga ->
                    desc.startActivity(BrowserActivity.newIntent(desc.applicationContext, manga.urlManga, manga.source, false))
                }
                // The exception dialog is closed even when no manga is loaded.
                desc.exceptionDialog.cancel()
            }
            5 -> {
                desc.finish()
            }
            6 -> {
                desc.mangaInfoExtended?.let { manga ->
                    val sourceId = manga.source
                    val source = desc.sourcesHelper.getSourceByID(sourceId = sourceId)
                    // Example: mainDomain + mangaPath + urlManga gives the manga's page on its
                    // source.
                    val url = source.mainDomain + source.mangaPath + manga.urlManga
                    desc.startActivity(BrowserActivity.newIntent(desc, url, sourceId, false))
                }
            }
            7 -> {
                desc.reportDialog.show()
            }
            8 -> {
                desc.mangaInfoExtended?.let { manga ->
                    with(desc) {
                        // The current isMangaFollowing is passed so the view model can flip it.
                        descriptionViewModel.followToggle(manga.mangaId, isMangaFollowing)
                    }
                }
            }
            9 -> {
                // A manga that is not yet a favorite opens the collection picker. A favorite is
                // cleared at once and passed to saveOrDeleteLocalManga with null.
                if(!desc.isFavorite) desc.collectionDialog.show()
                else {
                    desc.isFavorite = false
                    desc.descriptionViewModel.saveOrDeleteLocalManga(desc.extra.mangaId, null)
                }
            }
            10 -> {
                with(desc) {
                    // mangaInfoExtended is passed as is, even when it is null.
                    descriptionViewModel.continueReading(extra.mangaId, mangaInfoExtended)
                }
            }
            11 -> {
                desc.mangaInfoExtended?.chapters?.let {
                    // Runs only when the chapter list exists, and asks for permissions before the
                    // download is scheduled.
                    desc.updateOrRequestPermissions(desc, null)
                    desc.mangaInfoExtended?.let { manga ->
                        // Only free chapters are queued for download
                        desc.descriptionViewModel.scheduleDownload(
                            desc.descriptionViewModel.viewModelScope, manga.toManga() , it.filter { it.free })
                    }
                }
            }
            else -> {
                // Handles every classId above 11.
                desc.mangaInfoExtended?.let { manga ->
                    desc.descriptionViewModel.checkAll(desc.extra.mangaId, manga)
                }
            }
        }
    }
}
