/*
 * A PurchaseState carrying no data: one shared instance, equal by type.
 */
package unnamed

data object NoPurchase : PurchaseState
