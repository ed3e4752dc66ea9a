package unnamed

/** PlanRepository's name for SubscriptionRepository's status: PremiumState. */
typealias AccessStatus = PremiumState

/**
 * PremiumState carries no full-access flag (the purchase check gives premium and trial only), so no
 * status grants full access.
 */
val AccessStatus.isFullAccess: Boolean
    get() = false
