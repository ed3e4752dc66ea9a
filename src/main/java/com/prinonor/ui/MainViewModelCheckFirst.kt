/*
 * Startup helpers for MainViewModel: checkFirst checks the saved source on later launches, and
 * migrateLegacyUpdate passes the update key to the scheduler.
 */
package com.prinonor.ui

import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.data.parser.sites.RuSources
import kotlinx.coroutines.flow.first

suspend fun MainViewModel.checkFirst() {

    // On the first launch only the flag is set, so the source check runs from the second launch
    // on.
    if (!sharedPrefHelper.isNonFirstStartApp) {
        sharedPrefHelper.isNonFirstStartApp = true
        return
    }

    val premiumChecker = sourcesHelper.premiumChecker as PremiumCheckerImpl

    // Waits until the premium state is known before checking the sources
    premiumChecker.isPremium.first()

    val currentSourceExists = sourcesHelper.getListSources().any {
        it.id == sharedPrefHelper.currentSourceId
    }

    if (!currentSourceExists) {
        sharedPrefHelper.currentSourceId = RuSources.USAGI.id
    }
}

suspend fun MainViewModel.migrateLegacyUpdate() {
    scheduler.migrateLegacy(
        "update"
    )
}
