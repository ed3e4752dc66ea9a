/*
 * PurchaseState variant holding a confirmed purchase; equality compares the purchase.
 */
package unnamed

data class ConfirmedPurchase(val purchase: PurchaseInfo) : PurchaseState
