/*
 * Handles the reader screen's buttons through one listener class, where the classId fixed at
 * construction picks the action on each click. The actions close the reader, open preferences or a
 * browser, cancel or show dialogs, and step to the previous or next chapter. The listener holds no
 * state of its own: it reads and writes the activity's fields, its view model, adapters, dialogs
 * and bindings. The pages and chapters branches refill their adapters and then scroll the dialog
 * list before showing the dialog.
 */
package com.prinonor.ui.reader

import android.content.Intent
import android.view.View
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.mangaPreference.MangaPreferenceActivity
import com.prinonor.ui.reader.model.Page

class ReaderActivityClickListener14(
    val activity: ReaderActivity,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Ids 0 to 8 each have a branch, and any other id falls through to cancelling the
        // preference dialog.
        when (classId) {
            0 -> {
                // Only raises the finish flag in the view model and does not close the activity
                // here.
                activity.readerViewModel._stateFinish.value = true
            }
            1 -> {
                // The activity's extra is passed on as JSON under "extraKey".
                activity.startActivity(
                    Intent(
                        activity, MangaPreferenceActivity::class.java
                    ).putExtra(
                        "extraKey", activity.extra.toJson()
                    )
                )
            }
            2 -> {
                // The exception dialog is dismissed before the browser opens.
                activity.exceptionDialog.cancel()
                // getOrNull together with the safe calls turns a missing chapter list or an
                // out-of-range exceptionPosition into an empty url instead of an exception.
                val url = activity.readerViewModel._mangaInfoExtended?.chapters?.getOrNull(
                    activity.exceptionPosition
                )?.url.orEmpty()
                activity.startActivity(
                    BrowserActivity.newIntent(
                        context = activity,
                        url = url,
                        referer = activity.extra.sourceID,
                        isAuth = false,
                    )
                )
            }
            3 -> {
                activity.chaptersDialog.cancel()
            }
            4 -> {
                // A negative prevPosition means there is no earlier chapter, so the click does
                // nothing.
                if (activity.prevPosition >= 0) {
                    // isFirstEntry is set before loadChapter starts.
                    activity.isFirstEntry = true
                    activity.readerViewModel.loadChapter(activity.prevPosition, null)
                }
            }
            5 -> {
                // A nextPosition past lastPosition means there is no later chapter, so nothing
                // loads.
                if (activity.nextPosition <= activity.lastPosition) {
                    activity.isFirstEntry = true
                    activity.readerViewModel.loadChapter(activity.nextPosition, null)
                }
            }
            6 -> {
                activity.mangaPreferenceDialog.show()
            }
            7 -> {
                activity.readerViewModel.apply {
                    // With no current page, or with a transition page, nothing is refilled,
                    // scrolled or shown.
                    _currentPage?.let { page ->
                        if (page is Page.ReaderPage) {
                            activity.pagesAdapter.apply {
                                val position = page.index
                                val pagesList = page.allPages
                                // Replace the whole page list and mark the current page
                                currentItem = position
                                // The old size is read before clear() so the remove notice covers
                                // every old row. For example, 20 old pages and 25 new ones give a
                                // removal of rows 0 to 19, then an insertion of rows 0 to 24.
                                val oldSize = pages.size
                                pages.clear()
                                notifyItemRangeRemoved(0, oldSize)
                                pages.addAll(pagesList)
                                notifyItemRangeInserted(0, pages.size)
                            }
                        } else return@let

                        activity.dialogPagesBinding.pages.scrollToPosition(
                            (page as Page.ReaderPage).index
                        )
                        activity.pagesDialog.show()
                    }
                }
            }
            8 -> {
                activity.readerViewModel._mangaInfoExtended?.let { manga ->
                    activity.readerViewModel._currentPage?.let { page ->

                        val position: Int

                        // The highlighted chapter is the page's own chapter, or for a transition
                        // page the chapter it starts from.
                        when (page) {
                            is Page.ReaderPage -> {
                                position = page.chapterInfo.index
                            }
                            is Page.TransitionPage -> {
                                position = page.from.index
                            }
                        }

                        activity.chaptersDialogAdapter.apply {
                            // The diff must be computed against the old list before chaptersList
                            // is replaced, and it is dispatched only after the assignment.
                            val result = diffUtil.calculateDiff(chaptersList, manga.chapters)
                            chaptersList = manga.chapters.map { it.copy() }
                            result.dispatchUpdatesTo(this)
                            currentPosition = position
                            // All rows are rebound so the highlight moves to the new
                            // currentPosition.
                            notifyItemRangeChanged(0, chaptersList.size)
                        }

                        activity.dialogChooseChaptersBinding.allChapters.scrollToPosition(
                            position
                        )

                        activity.chaptersDialog.show()
                    }
                }
            }
            else -> {
                activity.mangaPreferenceDialog.cancel()
            }
        }
    }
}
