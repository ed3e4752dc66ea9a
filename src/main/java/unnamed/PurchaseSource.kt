package unnamed

import android.content.Context
import com.prinonor.billing.BillingDataSource
import com.prinonor.billing.BillingDataSource.SkuState

/**
 * The Play subscription purchase SubscriptionRepository reads, from the app's BillingDataSource:
 * acknowledged is confirmed, bought or pending is unconfirmed (active only when bought), else none.
 * Play gives no expiry or trial here.
 */
class PurchaseSource(context: Context) {
    private val billing = BillingDataSource.getInstance(context)

    fun currentPurchase(): PurchaseState =
        when (billing.skuStateMap[PRODUCT]?.value) {
            SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED -> ConfirmedPurchase(PurchaseInfo(true, null, false))
            SkuState.SKU_STATE_PURCHASED -> UnconfirmedPurchase(PurchaseInfo(true, null, false))
            SkuState.SKU_STATE_PENDING -> UnconfirmedPurchase(PurchaseInfo(false, null, false))
            else -> NoPurchase
        }

    companion object {
        const val PRODUCT = "premium.subscribe"
    }
}
