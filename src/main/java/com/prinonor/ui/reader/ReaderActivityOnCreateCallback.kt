/*
 * Routes values delivered through one two-argument function reference to one of sixteen branches,
 * chosen by classId and applied to the bound receiver. Most branches hand a list to an adapter's
 * setData or show a premium flag in a screen's views. Others forward a scroll velocity, a progress
 * fraction, a composable call or a preference object. Only the first argument is read, except in
 * the composable branch, and every call returns Unit.
 */
package com.prinonor.ui.reader

import androidx.appcompat.widget.SwitchCompat
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.`ScrollableNode$onKeyEvent$1`
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Velocity

import com.prinonor.R
import com.prinonor.core.imageLoader.PageHolderDelegate.Callback
import com.prinonor.core.services.billing.value.YandexProps
import com.prinonor.databinding.MangaPreferenceBinding
import com.prinonor.databinding.SettingAccBinding
import com.prinonor.ui.base.model.MangaPreference
import com.prinonor.ui.chaptersActivity.adapter.ChaptersAdapter
import com.prinonor.ui.descActivity.adapter.CollectionAdapter
import com.prinonor.ui.descActivity.adapter.DemoChaptersAdapter
import com.prinonor.ui.mangaPreference.MangaPreferenceActivity
import com.prinonor.ui.mangaPreference.MangaPreferenceActivityExternalSyntheticLambda1
import com.prinonor.ui.menuFragments.settings.SettingsFragment
import com.prinonor.ui.searchActivity.adapter.HistoryAdapter
import com.prinonor.ui.settingsActivity.account.AccActivity
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

import kotlin.jvm.internal.AdaptedFunctionReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Bound function reference shared by several flow collectors; [classId] selects
 * which receiver and handler the collected value is routed to.
 */
class ReaderActivityOnCreateCallback(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val classId: Int
) : AdaptedFunctionReference(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature
), Function2<Any?, Any?, Any> {
    /**
     * The creator must pair classId with a matching receiver. Each branch casts receiver and p1,
     * so a mismatched pair throws ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId) {
            0 -> {
                onReaderPremium(p1 as Boolean, this.receiver as ReaderActivity)
            }
            1 -> {
                onScrollVelocity(p1 as Velocity, this.receiver as ScrollableNode)
            }
            2 -> {
                // Here p1 is the composer and p2 carries the changed flags as a Number. The lambda
                // takes the composer first and the flags second.
                val composer = p1 as ComposerImpl
                val changed = (p2 as Number).toInt()
                (this.receiver as ComposableLambdaImpl).invoke(composer, changed)
            }
            3 -> {
                // p1 is accepted as any Number and narrowed to Float, so Int or Double progress
                // values work too.
                onPageProgress((p1 as Number).toFloat(), this.receiver as Callback)
            }
            4 -> {
                // Only the List type is checked at runtime by these casts. Element types are not
                // checked here and must match what each adapter expects.
                onChapters(p1 as List<Nothing>, this.receiver as ChaptersAdapter)
            }
            5 -> {
                onDemoChapters(p1 as List<Nothing>, this.receiver as DemoChaptersAdapter)
            }
            6 -> {
                onDescCollection(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
            7 -> {
                onMangaPreference(p1 as MangaPreference, this.receiver as MangaPreferenceActivity)
            }
            8 -> {
                onSettingsPremium(p1 as Boolean, this.receiver as SettingsFragment)
            }
            9 -> {
                onSearchHistory(p1 as List<Nothing>, this.receiver as HistoryAdapter)
            }
            10 -> {
                onSearchResults(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
            11 -> {
                onAccPremium(p1 as Boolean, this.receiver as AccActivity)
            }
            12 -> {
                onMoreCollection(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
            13 -> {
                onAllCollection(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
            14 -> {
                onForYouCollection(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
            else -> {
                // Any classId outside 0 to 14 lands here, so the update collection handler also
                // acts as the fallback.
                onUpdateCollection(p1 as List<Nothing>, this.receiver as CollectionAdapter)
            }
        }

        return Unit
    }

    /**
     * Keeps the view model's premium flag in step with the emitted value. It then either prepares
     * ads or clears afterReadingAd.
     */
    private fun onReaderPremium(bool: Boolean, it: ReaderActivity): Unit {
        it.readerViewModel._isPremium.value = bool
        // When the flag is false, an interstitial request is built with the interstitial ID from
        // YandexProps. The load is skipped if the activity has no loader, but loadReadingAd still
        // runs.
        if (!bool) {
            val interstitialAdLoader: InterstitialAdLoader? = it.interstitialAdLoader
            if (interstitialAdLoader != null) {
                interstitialAdLoader.loadAd(AdRequestConfiguration.Builder(YandexProps.advertID.interstitialAd).build())
            }
            it.loadReadingAd()
        } else {
            it.afterReadingAd = null
        }

        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun onScrollVelocity(velocity: Velocity, it: ScrollableNode): Unit {
        // The work is launched in the nested scroll dispatcher's coroutine scope, so it follows
        // that scope's lifetime. The velocity is passed as its packed value, not as the Velocity
        // object.
        it.nestedScrollDispatcher.coroutineScope.launch(
            block = `ScrollableNode$onKeyEvent$1`(it, velocity.packedValue, null, 2) as suspend CoroutineScope.() -> Unit
        )
        return Unit
    }

    private fun onPageProgress(p: Float, it: Callback): Unit {
        it.onProgressChanged(p)
        return Unit
    }

    private fun onChapters(list: List<Nothing>, it: ChaptersAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onDemoChapters(list: List<Nothing>, it: DemoChaptersAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onDescCollection(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }

    /**
     * Each switch takes its checked state from the preference and a click listener built from that
     * same preference object and the activity. Click listeners do not fire on setChecked, so
     * applying the initial state triggers none of them.
     */
    private fun onMangaPreference(mangaPreference: MangaPreference, it: MangaPreferenceActivity): Unit {
        val mangaPreferenceBinding: MangaPreferenceBinding = it.binding
        mangaPreferenceBinding.swapVolume.setChecked(mangaPreference.volumeSwap)
        mangaPreferenceBinding.swapVolume.setOnClickListener(MangaPreferenceActivityExternalSyntheticLambda1(mangaPreference, it, 3))
        val swapVolumeInvert: SwitchCompat = mangaPreferenceBinding.swapVolumeInvert
        swapVolumeInvert.setChecked(mangaPreference.volumeSwapInvert)
        swapVolumeInvert.setOnClickListener(MangaPreferenceActivityExternalSyntheticLambda1(mangaPreference, it, 4))
        val swapTap: SwitchCompat = mangaPreferenceBinding.swapTap
        swapTap.setChecked(mangaPreference.tapSwap)
        swapTap.setOnClickListener(MangaPreferenceActivityExternalSyntheticLambda1(mangaPreference, it, 5))

        return Unit
    }

    private fun onSettingsPremium(bool: Boolean, it: SettingsFragment): Unit {
        // The right-hand slot shows ic_acc_premium only when the flag is true. A resource id of 0
        // leaves that slot empty, and the left, top and bottom slots always stay empty.
        it.binding.accName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (bool) R.drawable.ic_acc_premium else 0, 0)
        return Unit
    }

    private fun onSearchHistory(list: List<Nothing>, it: HistoryAdapter): Unit {
        val list2 = it.historyArray
        val list3 = it.historyArray
        val size = list3.size
        // Removal is notified only when old entries existed, using the count read before clear.
        // For example, 3 old and 5 new entries give notifyItemRangeRemoved(0, 3), then
        // notifyItemRangeInserted(0, 5).
        if (size > 0) {
            list2.clear()
            it.notifyItemRangeRemoved(0, size)
        }
        list2.addAll(list)
        // list2 and list3 both come from historyArray, and this size is read after addAll. An
        // empty incoming list notifies an insertion of zero items.
        it.notifyItemRangeInserted(0, list3.size)

        return Unit
    }

    private fun onSearchResults(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onAccPremium(bool: Boolean, it: AccActivity): Unit {
        val settingAccBinding: SettingAccBinding = it.binding
        // For a premium account the button becomes unclickable and is tinted with disabledColor.
        // Otherwise it is clickable and tinted with enabledColor.
        settingAccBinding.accPremium.setClickable(!bool)
        settingAccBinding.accPremium.setBackgroundTintList(if (bool) it.disabledColor else it.enabledColor)
        settingAccBinding.accNameSet.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (bool) R.drawable.ic_acc_premium else 0, 0)

        return Unit
    }

    private fun onMoreCollection(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onAllCollection(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onForYouCollection(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }

    private fun onUpdateCollection(list: List<Nothing>, it: CollectionAdapter): Unit {
        it.setData(list)
        return Unit
    }
}
