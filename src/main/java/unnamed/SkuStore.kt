package unnamed

/**
 * The Play Billing source under the name the merged billing code uses for it.
 */
typealias SkuStore = com.prinonor.billing.BillingDataSource
