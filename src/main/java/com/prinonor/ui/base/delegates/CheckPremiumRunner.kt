/*
 * Runs the premium check on the concrete checker and prints any failure instead of throwing it.
 */
package com.prinonor.ui.base.delegates

import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.billing.PremiumChecker

class CheckPremiumRunner(
    private val premiumChecker: PremiumChecker
) {
    suspend fun run() {
        // A checker of another type fails the cast here, and that also lands in the catch.
        try {
            (premiumChecker as PremiumCheckerImpl).checkPremium()
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
