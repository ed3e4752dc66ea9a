/*
 * Groups small callbacks that each apply one boolean to a screen. They cover ending the reader
 * with an optional ad, toggling WorkManager's RescheduleReceiver component and the favorites
 * refresh spinner. Others switch search into its filter state and set up the account and import
 * buttons. The class keeps no fields, and every method acts only on the objects passed in, so
 * calls can come in any order.
 */
package com.prinonor.ui.reader

import android.content.Context
import androidx.core.view.isVisible
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import com.prinonor.R
import com.prinonor.ui.menuFragments.favorite.FavoriteFragment
import com.prinonor.ui.searchActivity.SearchActivity
import com.prinonor.ui.searchActivity.model.StateSearch
import com.prinonor.ui.settingsActivity.account.AccActivity
import com.prinonor.ui.settingsActivity.export.ImportActivity

internal class ReaderActivityObserveFinish {

    fun finishAfterReading(activity: ReaderActivity, isFinish: Boolean) {
        if (isFinish) {
            // The after-reading ad shows if none was shown yet or the last one is at least
            // 2*60*1000 = 120000 ms (two minutes) old. A null ad is skipped, and finish runs
            // either way.
            if (activity.readerViewModel.readingAdShownTime == null ||
                ((System.currentTimeMillis() - activity.readerViewModel.readingAdShownTime!!) >= 2 * 60 * 1000)) activity.afterReadingAd?.show(activity)
            activity.finish()
        }
    }

    fun setRescheduleEnabled(
        context: Context,
        enabled: Boolean
    ) {
        // Enables or disables RescheduleReceiver in the package manager through WorkManager's
        // helper.
        PackageManagerHelper.setComponentEnabled(
            context,
            RescheduleReceiver::class.java,
            enabled
        )
    }


    fun setRefreshing(fragment: FavoriteFragment, isRefreshing: Boolean) {
        fragment.binding.refreshFav.isRefreshing = isRefreshing
    }

    fun invokeIfTrue(action: () -> Unit, from: Boolean) {
        if (from) action()
    }

    fun updateSearchFilter(activity: SearchActivity, from: Boolean) {
        // Acts only when from is true, isExtra is false and the search result screen is current;
        // jobs are cancelled before the state becomes FILTER.
        if (from && !activity.isExtra && (activity.navController.currentDestination?.id == R.id.searchResultFragment)) {
            activity.searchViewModel.cancelJobs()
            activity.searchViewModel._state.value = StateSearch.FILTER
        }
    }

    fun setAccSaveVisibility(activity: AccActivity, show: Boolean) {
        activity.binding.accSave.isVisible = show
    }

    fun setImportButtonState(activity: ImportActivity, isNotEnough: Boolean) {
        with(activity.binding) {
            importNotEnough.isVisible = isNotEnough
            // Clickability and tint both follow isNotEnough, and the warning shows only when it is
            // true.
            importBtn.isClickable = !isNotEnough

            if (!isNotEnough) importBtn.backgroundTintList = activity.enabledColor
            else importBtn.backgroundTintList = activity.disabledColor
        }
    }
}
