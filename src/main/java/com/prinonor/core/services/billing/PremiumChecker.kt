package com.prinonor.core.services.billing

import android.app.Activity
import java.util.Date
import kotlinx.coroutines.flow.SharedFlow

/**
 * Premium state of the signed-in user; PremiumCheckerImpl decides it.
 */
interface PremiumChecker {
    val isPremium: SharedFlow<Boolean>
    val expiredDate: SharedFlow<Date?>

    suspend fun checkPremium()

    fun launchBillingFlow(activity: Activity)

    suspend fun createPayment(callback: (String?) -> Unit)
}
