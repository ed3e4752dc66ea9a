/*
 * Carries one PurchaseInfo as a PurchaseState, equal whenever the purchases are equal.
 */
package unnamed

data class UnconfirmedPurchase(val purchase: PurchaseInfo) : PurchaseState
