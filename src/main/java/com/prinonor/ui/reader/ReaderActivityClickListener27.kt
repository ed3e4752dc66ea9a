/*
 * Sets the reading direction: id 0 makes it normal and any other id makes it reversed. The flag is
 * stored, saved through the view model, and then announced on _stateDirection.
 */
package com.prinonor.ui.reader

import android.view.View
import com.prinonor.ui.base.model.MangaPreference

class ReaderActivityClickListener27(
    val preference: MangaPreference,
    val activity: ReaderActivity,
    val classId: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> {
                preference.reversed = false
                activity.readerViewModel.updateMangaPreference(
                    mangaPreference = preference,
                )
                // The emitted code matches the flag: 0 for not reversed and 1 for reversed.
                activity.readerViewModel._stateDirection.tryEmit(0)
            } else -> {
            preference.reversed = true
            activity.readerViewModel.updateMangaPreference(
                mangaPreference = preference,
            )
            activity.readerViewModel._stateDirection.tryEmit(1)
            }
        }
    }
}
