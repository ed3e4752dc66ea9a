package unnamed

/**
 * A product's purchase state in the Play Billing source, under the name the merged code uses.
 */
typealias SkuState = com.prinonor.billing.BillingDataSource.SkuState
