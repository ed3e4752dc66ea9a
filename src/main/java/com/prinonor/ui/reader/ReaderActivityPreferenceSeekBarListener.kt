/*
 * Applies a brightness slider to a shared MangaPreference. Each progress step stores the value and
 * applies it at once, while the preference is only persisted when the touch ends. classId 0 drives
 * a ReaderActivity and saves through its view model. Any other value treats the activity as
 * MoreActivity, which sets the window brightness itself and saves the preference as JSON.
 */
package com.prinonor.ui.reader

import android.view.WindowManager
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity

import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.settingsActivity.more.MoreActivity

import com.prinonor.data.ext.toJson

class ReaderActivityPreferenceSeekBarListener(
    private val preference: MangaPreference,
    private val activity: AppCompatActivity,
    private val classId: Int
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        when (this.classId) {
            0 -> {
                // Progress is divided by 100, so 75 gives 0.75. fromUser is not checked, so
                // progress changes made in code also write the preference.
                val f = progress.toFloat() / 100.0f
                this.preference.br = f
                (this.activity as ReaderActivity).setBrightness(f)
            }

            else -> {
                val f2 = progress.toFloat() / 100.0f
                this.preference.br = f2
                val acty = this.activity as MoreActivity
                var attributes = acty.window.getAttributes()
                val layoutParams = attributes as WindowManager.LayoutParams
                layoutParams.screenBrightness = f2
                acty.window.setAttributes(layoutParams)
            }
        }

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        when (this.classId) {
            0 -> {
                (this.activity as ReaderActivity).readerViewModel
                    .updatePreference(this.preference)
            }

            else -> {
                val t = activity as MoreActivity
                t.sharedPrefHelper
                    .mangaPreference = this.preference.toJson()
            }
        }

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
    }
}
