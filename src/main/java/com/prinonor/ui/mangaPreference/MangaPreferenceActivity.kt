/*
 * Shows three reader toggles (volume swap, inverted volume swap and tap swap) and saves them
 * either as global defaults or for one manga, depending on which intent extra is present. With
 * "default", the model is parsed from the shared-preferences JSON, and each toggle changes it and
 * writes the whole object back. With "extraKey", the activity collects the manga's preference flow
 * from MangaPreferenceViewModel, falling back to the global defaults, and swapPage binds each
 * emission with listeners that send updates through the view model. With neither extra, the
 * switches keep their layout state and get no listeners.
 */
package com.prinonor.ui.mangaPreference

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.flowWithLifecycle

import by.kirich1409.viewbindingdelegate.viewBinding

import com.prinonor.R
import com.prinonor.core.util.toMangaPreference
import com.prinonor.data.ext.toJson
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.databinding.MangaPreferenceBinding
import com.prinonor.ui.base.delegates.LanguageDelegateImpl
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.mangaPreference.viewModel.MangaPreferenceViewModel

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MangaPreferenceActivity : AppCompatActivity(R.layout.manga_preference) {

    private val languageDelegate = LanguageDelegateImpl()

    /**
     * Replaced from the "extraKey" extra in onCreate; until then it holds a default
     * BaseIntentExtra.
     */
    var extra = BaseIntentExtra()
    private val sharedPrefHelper: SharedPrefHelper by inject()

    override fun attachBaseContext(newBase: Context) {
        // The base context is swapped for the one the language delegate returns before the
        // activity uses it.
        super.attachBaseContext(languageDelegate.getLanguageContext(newBase))
    }

    private val mangaPreferenceViewModel by viewModel<MangaPreferenceViewModel>()
    private val binding by viewBinding(MangaPreferenceBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        languageDelegate.observeLanguage(this, this)

        binding.backSettings.setOnClickListener {
            finish()
        }

        if (intent.getStringExtra("default") != null) {
            // Global defaults are stored in shared preferences
            val swap = sharedPrefHelper.mangaPreference.toMangaPreference()
            // All three listeners share one swap object, so each write serializes the current
            // state of every flag, not just the toggled one.
            binding.swapVolume.isChecked = swap.volumeSwap
            binding.swapVolume.setOnClickListener {
                swap.volumeSwap = !swap.volumeSwap
                sharedPrefHelper.mangaPreference = swap.toJson()
            }
            binding.swapVolumeInvert.isChecked = swap.volumeSwapInvert
            binding.swapVolumeInvert.setOnClickListener {
                swap.volumeSwapInvert = !swap.volumeSwapInvert
                sharedPrefHelper.mangaPreference = swap.toJson()
            }
            binding.swapTap.isChecked = swap.tapSwap
            binding.swapTap.setOnClickListener {
                swap.tapSwap = !swap.tapSwap
                sharedPrefHelper.mangaPreference = swap.toJson()
            }
        } else if (intent.getStringExtra("extraKey") != null) {
            // Per-manga preferences are stored in the database
            extra = intent.getStringExtra("extraKey")!!.toBaseExtra()
            // Collection runs in lifecycleScope only while the lifecycle is at least started, and
            // equal consecutive models are skipped so the switches are not rebound needlessly.
            mangaPreferenceViewModel.readMangaPreference(extra.mangaId)
                // Without a stored row the manga starts from the global defaults; a toggle stores its row.
                .map { it ?: sharedPrefHelper.mangaPreference.toMangaPreference().copy(id = 0, mangaId = extra.mangaId) }
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .onEach(::swapPage)
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Called for each distinct emission: it sets the checked states and replaces the listeners so
     * they capture this emission's model; a toggle flips that model's field in place and passes
     * the whole model to updateMangaPreference.
     */
    private fun swapPage(swap: MangaPreference) {
        binding.swapVolume.isChecked = swap.volumeSwap
        binding.swapVolume.setOnClickListener {
            swap.volumeSwap = !swap.volumeSwap
            mangaPreferenceViewModel.updateMangaPreference(swap)
        }
        binding.swapVolumeInvert.isChecked = swap.volumeSwapInvert
        binding.swapVolumeInvert.setOnClickListener {
            swap.volumeSwapInvert = !swap.volumeSwapInvert
            mangaPreferenceViewModel.updateMangaPreference(swap)
        }
        binding.swapTap.isChecked = swap.tapSwap
        binding.swapTap.setOnClickListener {
            swap.tapSwap = !swap.tapSwap
            mangaPreferenceViewModel.updateMangaPreference(swap)
        }
    }
}
