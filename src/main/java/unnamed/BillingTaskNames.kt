package unnamed

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.consumePurchase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/*
 * The names ResumableTask2 kind 8 (a purchase handled: consumed, or acknowledged) uses, under Play Billing's
 * classes and the app's BillingDataSource (BillingManager). Nothing in the files constructs kind 8.
 */

typealias PurchaseRecord = Purchase

typealias BillingOutcome = BillingResult

/** The purchase's SKUs (its product ids). */
fun PurchaseRecord.skus(): List<String> = products

fun PurchaseRecord.token(): String? = purchaseToken

/** The purchase as Play sent it. */
val PurchaseRecord.json: JSONObject get() = JSONObject(originalJson)

/** The app sells one subscription (BillingDataSource.getInstance) and nothing consumable. */
val BillingManager.consumableSkus: Set<String> get() = emptySet()

/** Consumes [purchase] through the client; its SKUs then go to purchaseConsumedFlow. */
suspend fun BillingManager.consume(purchase: PurchaseRecord) {
    val result = client.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
    if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
        purchaseConsumedFlow.emit(purchase.skus())
    }
}

/** Posts [skus] to the flow without suspending. */
fun MutableSharedFlow<List<String>>.post(skus: List<String>) {
    tryEmit(skus)
}

/** An acknowledgement request: the token of the purchase to acknowledge. */
class AcknowledgeRequest {
    var purchaseToken: String? = null
}

/** Acknowledges the purchase of [params] and answers [listener]. */
fun BillingClient.acknowledgePurchase(params: AcknowledgeRequest, listener: AcknowledgePurchaseResponseListener) {
    acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(params.purchaseToken!!).build(), listener)
}

/** Kind 6: hands the client's acknowledgement answer to [deferred], so a coroutine can await it. */
class CallbackBridge(val kind: Int) : AcknowledgePurchaseResponseListener {
    lateinit var deferred: CompletableDeferred<BillingOutcome>

    override fun onAcknowledgePurchaseResponse(result: BillingResult) {
        deferred.complete(result)
    }
}
