/*
 * Decides whether the signed-in user has premium access by combining the billing source's purchase
 * state for "premium.subscribe" with a flag read through the cloud database, and publishes the
 * answer on isPremium. checkPremium watches that purchase state and emits a fresh answer each time
 * it changes; with no local user it emits false and a null expiry instead. launchBillingFlow and
 * createPayment pass the same product id or local user on to the billing source and the payment
 * service.
 */
package com.prinonor.billing

import android.app.Activity
import android.content.Context

import com.prinonor.auth.AuthenticationImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.services.cloudDb.CloudDatabase

import java.util.Date

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

class PremiumCheckerImpl(
    context: Context,
    private val authentication: Authentication,
    private val cloudDatabase: CloudDatabase,
    private val yooKassaPayment: YooKassaPayment
) : PremiumChecker {

    /**
     * Replay 0 means a value emitted with no collector is lost and late collectors wait for the
     * next one; the two-slot buffer with DROP_OLDEST keeps emit from suspending, so a slow
     * collector skips older values but still gets the newest.
     */
    private val _isPremium: MutableSharedFlow<Boolean> =
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    override val isPremium: SharedFlow<Boolean> = _isPremium.asSharedFlow()

    private val _expiredDate: MutableSharedFlow<Date?> =
        MutableSharedFlow(0, 2, BufferOverflow.DROP_OLDEST)
    override val expiredDate: SharedFlow<Date?> = _expiredDate.asSharedFlow()

    private val billingHelper by lazy {
        BillingDataSource.getInstance(context)
    }

    override suspend fun checkPremium() {
        // The cast makes this class depend on AuthenticationImpl; any other Authentication
        // implementation fails here with ClassCastException.
        val user = (authentication as AuthenticationImpl).localeUser

        if (user != null) {
            // Purchase state of the premium subscription as reported by the billing source
            val skuState = billingHelper.skuStateMap["premium.subscribe"]!!
            // collect returns only when this flow completes, so the caller stays suspended,
            // re-emitting on each state change.
            skuState
                .map { it == BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED }
                .collect { isPurchased ->
                    _isPremium.emit(isPurchased || cloudDatabase.checkPremium())
                }
        } else {
            // With no user, both flows get one value and the call returns at once.
            _isPremium.emit(false)
            _expiredDate.emit(null)
        }
    }

    override fun launchBillingFlow(activity: Activity) {
        billingHelper.launchBillingFlow(activity, "premium.subscribe")
    }

    override suspend fun createPayment(callback: (String?) -> Unit) {
        yooKassaPayment.createPayment((authentication as AuthenticationImpl).localeUser, callback)
    }
}
