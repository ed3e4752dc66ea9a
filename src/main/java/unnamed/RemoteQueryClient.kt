package unnamed

import android.content.Context
import com.prinonor.billing.BillingDataSource

/**
 * SubscriptionRepository's Play Billing query, through the app's BillingDataSource: whether a
 * subscription product is bought and acknowledged. Null while Play Billing has not set up (no
 * store, or not yet connected), so the answer counts as unknown.
 */
class RemoteQueryClient(context: Context, @Suppress("UNUSED_PARAMETER") owner: Any) {
    private val billing = BillingDataSource.getInstance(context)

    @Suppress("UNUSED_PARAMETER")
    suspend fun request(productId: String, timeoutMillis: Long): Boolean? {
        if (billing.lastQueryTime == 0L) return null
        return billing.skuStateMap[productId]?.value == BillingDataSource.SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }
}
