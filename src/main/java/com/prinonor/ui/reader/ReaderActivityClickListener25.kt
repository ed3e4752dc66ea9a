/*
 * Handles two toggles in the reader settings dialog: ids 0 and 1 switch between paged and webtoon
 * reading, and 2 and any other id turn custom brightness off and on. Each branch acts only when
 * the shared MangaPreference actually changes, so a repeated tap does nothing. A change edits the
 * preference object in place, saves it through updateMangaPreference, and then updates the dialog
 * views and either navigation or window brightness.
 */
package com.prinonor.ui.reader

import android.provider.Settings
import android.view.View
import com.prinonor.R
import com.prinonor.databinding.DialogReaderBinding
import com.prinonor.ui.base.model.MangaPreference

class ReaderActivityClickListener25(
    val preference: MangaPreference,
    val binding: DialogReaderBinding,
    val activity: ReaderActivity,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                if (preference.webtoon) {
                    binding.orDesc.setText(activity.getString(R.string.reader_or_manga_desc))
                    preference.webtoon = false
                    activity.readerViewModel.updateMangaPreference(
                        mangaPreference = preference,
                    )
                    // The switch flag is set before the navigation change it goes with.
                    activity.readerViewModel._isSwitchMode = true
                    // This undoes the navigation done by branch 1 and returns to the previous
                    // destination.
                    activity.navController.popBackStack()
                }
            }
            1 -> {
                if (!preference.webtoon) {
                    binding.orDesc.setText(activity.getString(R.string.reader_or_web_desc))
                    preference.webtoon = true
                    activity.readerViewModel.updateMangaPreference(
                        mangaPreference = preference,
                    )
                    activity.readerViewModel._isSwitchMode = true
                    activity.navController.navigate(
                        R.id.actionMangaToWebtoon)
                }
            }
            2 -> {
                if (preference.customBR) {
                    binding.brDesc.visibility = View.VISIBLE
                    binding.brProgress.visibility = View.GONE
                    preference.customBR = false
                    activity.readerViewModel.updateMangaPreference(
                        mangaPreference = preference,
                    )
                    // Window brightness goes back to the system setting, read from Settings.System
                    // with 0 as the default.
                    activity.setBrightness(
                        Settings.System.getInt(
                            activity.contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS, 0
                        )
                    )
                }
            }
            else -> {
                if (!preference.customBR) {
                    binding.brDesc.visibility = View.GONE
                    binding.brProgress.visibility = View.VISIBLE
                    preference.customBR = true
                    activity.readerViewModel.updateMangaPreference(
                        mangaPreference = preference,
                    )
                    // A stored br of exactly 1F puts the system brightness reading on the slider
                    // and leaves window brightness unchanged. Any other value is scaled and
                    // applied.
                    if (preference.br == 1F) {
                        binding.brProgress.progress = Settings.System.getInt(
                            activity.contentResolver,
                            Settings.System.SCREEN_BRIGHTNESS,
                            0
                        )
                    } else {
                        // toInt truncates, so a br of 0.456 gives a progress of 45.
                        binding.brProgress.progress = (preference.br * 100).toInt()
                        activity.setBrightness(preference.br)
                    }
                }
            }
        }
    }
}
