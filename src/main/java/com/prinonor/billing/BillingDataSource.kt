/*
 * Building the source starts the Play Billing connection, and a successful setup records the time
 * and calls requerySkus, which caches subscription details and passes the user's current purchases
 * to processPurchases. Purchases the client reports later through onPurchasesUpdated take the same
 * path. processPurchases maps each purchase to a SkuState, writes it into the flow of every
 * product the purchase covers, and acknowledges purchases that are bought but not yet
 * acknowledged. launchBillingFlow relies on the details requerySkus cached; until they arrive it
 * logs or returns without opening a flow.
 */
package com.prinonor.billing

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Play Billing source of the subscription products: one state flow per product id. A product is
 * only PURCHASED_AND_ACKNOWLEDGED when Play reports such a purchase; with no store every product
 * stays UNPURCHASED.
 */
class BillingDataSource(
    context: Context,
    scope: CoroutineScope,
    private val products: Array<String>
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * processPurchases chooses one of these per purchase, and a successful acknowledgment moves
     * PURCHASED on to PURCHASED_AND_ACKNOWLEDGED.
     */
    enum class SkuState {
        SKU_STATE_UNPURCHASED,
        SKU_STATE_PENDING,
        SKU_STATE_PURCHASED,
        SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    /**
     * The keys are fixed at construction, so setSkuState ignores ids outside products. A product
     * missing from a later purchase list keeps the state it last had.
     */
    val skuStateMap: Map<String, MutableStateFlow<SkuState>> =
        products.associateWith { MutableStateFlow(SkuState.SKU_STATE_UNPURCHASED) }
    val purchaseConsumedFlow = MutableSharedFlow<List<String>>()
    /** The SKUs of each purchase handled (consumed or acknowledged). */
    val purchasedSkus = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    /**
     * Filled by the details callback in requerySkus and read by launchBillingFlow; a later query
     * replaces entries with the same product id.
     */
    private val productDetailsMap = mutableMapOf<String, ProductDetails>()

    /** elapsedRealtime of the last product query; callers requery when it is stale. */
    var lastQueryTime = 0L

    /**
     * The client reports purchase results to this object's onPurchasesUpdated; pending purchases
     * are allowed for one-time products.
     */
    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        client.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Log.d(TAG, "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
        // After a failed setup nothing is queried, so the flows keep their current states.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        lastQueryTime = SystemClock.elapsedRealtime()
        requerySkus()
    }

    /** Queries the products' details and the user's subscriptions again. */
    fun requerySkus() {
        // Every configured id is queried as a subscription product.
        val params = QueryProductDetailsParams.newBuilder().setProductList(products.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        }).build()
        // The response code is not checked here; only the details actually returned are stored.
        client.queryProductDetailsAsync(params) { _, details ->
            details.forEach { productDetailsMap[it.productId] = it }
        }
        // A failed purchase query leaves every state unchanged.
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        ) { queryResult, purchases ->
            if (queryResult.responseCode == BillingClient.BillingResponseCode.OK) processPurchases(purchases)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed flows, and an OK result with no purchase list, change no state.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases)
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            // PENDING is checked first, and any other state that is not PURCHASED counts as
            // unpurchased. For example, a PURCHASED purchase with isAcknowledged false gives
            // SKU_STATE_PURCHASED and is acknowledged below.
            val state = when {
                purchase.purchaseState == Purchase.PurchaseState.PENDING -> SkuState.SKU_STATE_PENDING
                purchase.purchaseState != Purchase.PurchaseState.PURCHASED -> SkuState.SKU_STATE_UNPURCHASED
                purchase.isAcknowledged -> SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED
                else -> SkuState.SKU_STATE_PURCHASED
            }
            // A single purchase can cover several products, and all of them get the same state.
            purchase.products.forEach { setSkuState(it, state) }
            if (state == SkuState.SKU_STATE_PURCHASED) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // If acknowledgment fails, the product stays PURCHASED, and the next requery sees
                // it unacknowledged again and retries.
                client.acknowledgePurchase(params) {
                    if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchase.products.forEach { sku -> setSkuState(sku, SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED) }
                    }
                }
            }
        }
    }

    fun setSkuState(sku: String, state: SkuState) {
        // The safe call skips ids that have no flow.
        skuStateMap[sku]?.value = state
    }

    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = productDetailsMap[sku]
        // Before the details query has answered, the flow cannot start.
        if (details == null) {
            Log.e(TAG, "Product details not found for: $sku")
            return
        }
        // Only the first offer of the subscription is used; with no offers the method returns
        // without logging.
        val offerToken = details.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(details)
                    .setOfferToken(offerToken)
                    .build()
            )
        ).build()
        client.launchBillingFlow(activity, params)
    }

    companion object {
        const val TAG = "BillingDataSource"

        /**
         * Volatile, together with the second null check inside the lock, means that of two threads
         * that both see null, only the first builds an instance.
         */
        @Volatile
        var sInstance: BillingDataSource? = null

        /**
         * The shared source of the app's one subscription; later contexts are not used.
         */
        fun getInstance(context: Context): BillingDataSource =
            sInstance ?: synchronized(this) {
                // The application context keeps no activity alive. The single product is
                // "premium.subscribe".
                sInstance ?: BillingDataSource(
                    context.applicationContext,
                    CoroutineScope(Dispatchers.IO),
                    arrayOf("premium.subscribe")
                ).also { sInstance = it }
            }
    }
}
