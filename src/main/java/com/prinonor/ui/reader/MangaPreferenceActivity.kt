/*
 * Shows three reader toggles (volume swap, inverted volume swap, tap swap) and saves each change.
 * Without a "default" extra, it decodes "extraKey" and watches that manga's stored preference
 * through the view model. Each new value from the flow sets the switches again, and clicks send
 * the changed object to updateMangaPreference. With "default" present, one object is read from
 * preferenceHelper, and each click saves it back there. chooseTheme paints backgrounds, the
 * back-button tint and text from themeHelper.
 */
package com.prinonor.ui.reader

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.prinonor.R
import com.prinonor.databinding.MangaPreferenceBinding
import com.prinonor.ui.base.activity.BaseActivity
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.viewModel.reader.MangaPreferenceViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel

class MangaPreferenceActivity : BaseActivity(R.layout.manga_preference) {
    val mangaPreferenceViewModel: MangaPreferenceViewModel by viewModel()
    val binding by viewBinding(MangaPreferenceBinding::bind)
    /**
     * Replaced in onCreate by the decoded "extraKey" value; its mangaId picks which stored
     * preference is watched.
     */
    private var extra = BaseIntentExtra()
    override fun chooseTheme() {
        super.chooseTheme()
        with(binding) {
            // A null colorBack makes let return null, so the background is cleared rather than
            // left as the layout set it.
            readerSettings.background = themeHelper.colorBack?.let { ColorDrawable(it.defaultColor) }
            toolbarReader.background = themeHelper.colorBars?.let { ColorDrawable(it.defaultColor) }
            backSettings.imageTintList = themeHelper.colorImageButton
            readerTitle.setTextColor(themeHelper.colorText)
            swapVolume.setTextColor(themeHelper.colorText)
            swapVolumeInvert.setTextColor(themeHelper.colorText)
            swapTap.setTextColor(themeHelper.colorText)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(binding) {
            backSettings.setOnClickListener { finish() }
            // Without the "default" extra the settings belong to a single manga from the database
            if (intent.getStringExtra("default") == null) {
                // When "extraKey" is also absent, the switches keep their layout state and get no
                // click handlers.
                intent.getStringExtra("extraKey")?.let { value ->
                    extra = value.toBaseExtra()
                    mangaPreferenceViewModel.mangaPreferenceGetFlow(extra.mangaId)
                        .flowWithLifecycle(lifecycle).distinctUntilChanged().onEach {
                            swapVolume.isChecked = it.volumeSwap
                            // Listeners are replaced on every emission, so a click acts on the
                            // latest emitted object; naming the click parameter _ keeps it
                            // pointing at the preference.
                            swapVolume.setOnClickListener { _ ->
                                it.volumeSwap = !it.volumeSwap
                                mangaPreferenceViewModel.updateMangaPreference(it)
                            }
                            swapVolumeInvert.isChecked = it.volumeSwapInvert
                            swapVolumeInvert.setOnClickListener { _ ->
                                it.volumeSwapInvert = !it.volumeSwapInvert
                                mangaPreferenceViewModel.updateMangaPreference(it)
                            }
                            swapTap.isChecked = it.tapSwap
                            swapTap.setOnClickListener { _ ->
                                it.tapSwap = !it.tapSwap
                                mangaPreferenceViewModel.updateMangaPreference(it)
                            }
                        }.launchIn(lifecycleScope)
                }
            } else {
                // This one object is read once and shared by all three listeners, so each save
                // also carries the other two toggles' current values.
                val preference = preferenceHelper.getMangaPreference()
                swapVolume.isChecked = preference.volumeSwap
                swapVolume.setOnClickListener {
                    // For example, a click with volumeSwap false sets it to true and saves the
                    // object.
                    preference.volumeSwap = !preference.volumeSwap
                    preferenceHelper.setMangaPreference(preference)
                }
                swapVolumeInvert.isChecked = preference.volumeSwapInvert
                swapVolumeInvert.setOnClickListener {
                    preference.volumeSwapInvert = !preference.volumeSwapInvert
                    preferenceHelper.setMangaPreference(preference)
                }
                swapTap.isChecked = preference.tapSwap
                swapTap.setOnClickListener {
                    preference.tapSwap = !preference.tapSwap
                    preferenceHelper.setMangaPreference(preference)
                }
            }
        }
    }
}
