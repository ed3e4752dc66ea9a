package unnamed

/** The current purchase of the subscription: confirmed, not yet confirmed, or none. */
sealed interface PurchaseState
