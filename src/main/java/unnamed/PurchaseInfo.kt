package unnamed

/** A subscription purchase as SubscriptionRepository reads it. */
data class PurchaseInfo(val isActive: Boolean, val expiresAt: String?, val isTrial: Boolean)
