/*
 * Turns reader view-model output into screen updates for ReaderActivity. onState resets, fills in
 * or fails the page list. onBarsInfo refreshes the tray and page counter. onPreference switches
 * between the webtoon and paged destinations and wires the settings dialog. The methods keep no
 * state here: the flags they set, such as isFirstEntry, isException and the chapter positions,
 * live on the activity. The dialog listeners all mutate one MangaPreference object and hand it
 * back through updatePreference, so each call to onPreference rebinds them to the current
 * preference.
 */
package com.prinonor.ui.reader

import android.view.View
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast
import com.prinonor.R
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.base.model.State
import com.prinonor.ui.reader.model.BarsInfo

internal class ReaderActivityObserveChapter(private val activity: ReaderActivity) {

    fun onState(state: State) {
        when (state.state) {
            // State 0 clears isException, shows the progress indicator and empties the page list.
            0 -> {
                activity.isException = false
                activity.binding.chapterProgress.visibility = View.VISIBLE

                // The size is read before clear() because afterwards it is zero; with 30 pages the
                // adapter is told that 30 items from position 0 were removed.
                val startPosition = activity.pagesAdapter.pages.size
                activity.pagesAdapter.pages.clear()
                activity.pagesAdapter.currentItem = 0
                activity.pagesAdapter.notifyItemRangeRemoved(0, startPosition)
            }
            1 -> {
                val currChapter = activity.readerViewModel.viewerChapters?.currChapter
                if (currChapter != null) {

                    // The chapter-name toast is skipped on the first load, since isFirstEntry is
                    // cleared only further down in this same branch.
                    if (!activity.isFirstEntry) Toast.makeText(activity, currChapter.name, Toast.LENGTH_LONG).show()

                    // Neighbours come from plain index arithmetic: index 4 gives 3 and 5, so
                    // prevPosition is -1 at index 0 and nextPosition can pass lastPosition.
                    activity.prevPosition = currChapter.index - 1
                    activity.nextPosition = currChapter.index + 1

                    val chapters = activity.readerViewModel.mangaInfoExtended?.chapters
                    // With 12 chapters lastPosition is 11; without extended info or a chapter list
                    // it falls back to -1.
                    activity.lastPosition = if (activity.readerViewModel.mangaInfoExtended != null && chapters != null) chapters.size - 1 else -1
                }

                // The title falls back from rusName to engName to origName, skipping blank ones;
                // with no extended info the text is set to null.
                activity.binding.nameCurrentManga.text = activity.readerViewModel.mangaInfoExtended.let { mangaInfoExtended ->
                    if (mangaInfoExtended != null) {
                        if (mangaInfoExtended.rusName.isNotBlank()) mangaInfoExtended.rusName
                        else {
                            if (mangaInfoExtended.engName.isNotBlank()) mangaInfoExtended.engName
                            else mangaInfoExtended.origName
                        }
                    } else null
                }

                if (activity.isFirstEntry) {
                    // On the first load only, barres is posted on the top bar to run after
                    // hideDuration.
                    activity.binding.topBar.postDelayed(activity.barres, activity.hideDuration)
                    activity.isFirstEntry = false
                }

                activity.binding.chapterProgress.visibility = View.GONE
            }
            2 -> {
                activity.isException = true
                // If exceptionPosition is null the method returns here, so isException stays true
                // but no error text is set and the dialog is not shown.
                activity.exceptionPosition = (state.exceptionPosition ?: return).toInt()
                activity.dialogExceptionBinding.exceptionDesc.text = state.error
                activity.exceptionDialog.show()
            }
        }
    }

    fun onBarsInfo(info: BarsInfo) {
        with(activity.binding) {
            // The tray counts chapters down from the total and pages up from one: 10 chapters at
            // chapterIndex 0 and pageIndex 2 of 8 gives 10 of 10 and 3 of 8.
            readerTray.text = readerTray.context.getString(
                R.string.tray_info_pattern,
                info.chaptersCount - info.chapterIndex,
                info.chaptersCount,
                info.pageIndex + 1,
                info.pagesCount
            )
            // Relayout only when the height of the new text differs
            val textHeight = readerTray.computeTextHeight()
            if (textHeight != readerTray.prevTextHeight) {
                readerTray.prevTextHeight = textHeight
                readerTray.requestLayout()
            }
            // invalidate runs on every call, so a text change of the same height is still redrawn.
            readerTray.invalidate()
            countPage.text = activity.getString(R.string.page_progress_pattern, info.pageIndex + 1, info.pagesCount)
            // A blank chapter name leaves the previous moreChapters text in place.
            info.chapterName.takeIf { info.chapterName.isNotBlank() }?.let { moreChapters.text = it }
        }
    }

    fun onPreference(preference: MangaPreference) {
        // Navigation is skipped while isOrientationChange is set; the dialog below is still
        // rebound.
        if (!activity.isOrientationChange) {

            // The webtoon reader stands over the paged one; turned off, the paged one shows again.
            if (preference.webtoon) {

                // Checking the current destination keeps a repeated webtoon preference from
                // pushing the webtoon screen twice.
                if (activity.navController.currentDestination?.id != R.id.readerWebtoonFragment) {
                    activity.navController.navigate(R.id.actionMangaToWebtoon)
                }
            } else activity.navController.popBackStack(R.id.readerMangaFragment, false)
        }

        with(activity.dialogReaderBinding) {

            settingsDone.setOnClickListener { activity.mangaPreferenceDialog.dismiss() }
            // The view model's preference takes priority over the emitted one; every listener
            // below mutates and resubmits this same object.
            val prefSource = activity.readerViewModel.mangaPreference ?: preference

            orDesc.text = if (prefSource.webtoon) activity.getString(R.string.reader_or_web_desc)
            else activity.getString(R.string.reader_or_manga_desc)

            radioOrManga.isChecked = !prefSource.webtoon
            // Each radio listener sets one field and updates its dependent description or
            // visibility. It submits through updatePreference only when the clicked view is a
            // RadioButton; otherwise it unchecks itself.
            radioOrManga.setOnClickListener {
                prefSource.webtoon = false

                orDesc.text = activity.getString(R.string.reader_or_manga_desc)

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                }
                else radioOrManga.isChecked = false
            }
            radioOrWeb.isChecked = prefSource.webtoon
            radioOrWeb.setOnClickListener {
                prefSource.webtoon = true

                orDesc.text = activity.getString(R.string.reader_or_web_desc)

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                }
                else radioOrWeb.isChecked = false
            }
            radioSlLeft.isChecked = !prefSource.reversed
            radioSlLeft.setOnClickListener {
                prefSource.reversed = false

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                }
                else radioSlLeft.isChecked = false
            }

            radioSlRight.isChecked = prefSource.reversed
            radioSlRight.setOnClickListener {
                prefSource.reversed = true

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                }
                else radioSlRight.isChecked = false
            }

            // brDesc and brProgress are always opposite, so the seek bar shows only for custom
            // brightness.
            brDesc.visibility = if (!prefSource.customBR) View.VISIBLE else View.GONE
            brProgress.visibility = if (prefSource.customBR) View.VISIBLE else View.GONE

            radioBrDevice.isChecked = !prefSource.customBR
            radioBrDevice.setOnClickListener {
                prefSource.customBR = false

                brDesc.visibility = View.VISIBLE
                brProgress.visibility = View.GONE

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                }
                else radioBrDevice.isChecked = false
            }
            radioBrCustom.isChecked = prefSource.customBR
            radioBrCustom.setOnClickListener {
                prefSource.customBR = true

                brDesc.visibility = View.GONE
                brProgress.visibility = View.VISIBLE

                if (it is RadioButton) {
                    activity.readerViewModel.updatePreference(prefSource)
                } else radioBrCustom.isChecked = false
            }

            // Each call replaces the previous seek bar listener with one bound to the current
            // prefSource.
            brProgress.setOnSeekBarChangeListener(UpdatePreferenceDialog(prefSource))

            // Brightness is applied from the incoming preference, not prefSource, and only when
            // customBR is set on it.
            if (preference.customBR) activity.setBrightness(preference.br)
        }
    }

    /**
     * Builds a seek bar listener that writes brightness into the given preference and persists it
     * when the drag ends.
     */
    private fun UpdatePreferenceDialog(preferenceSource: MangaPreference) = object : OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags change br (the slider's 0 to 100 as a fraction, e.g. 50 gives 0.5)
            // and apply it immediately; programmatic progress changes are ignored.
            if (fromUser) {
                preferenceSource.br = progress / 100f
                activity.setBrightness(progress / 100f)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            // Saving happens only on release and only under custom brightness; otherwise drags
            // change br and screen brightness without calling updatePreference.
            if (preferenceSource.customBR) {
                activity.readerViewModel.updatePreference(preferenceSource)
            }
        }
    }
}
