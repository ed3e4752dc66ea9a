package unnamed

/**
 * The premium status SubscriptionRepository publishes and caches: the expiry of the active purchase
 * (as given), whether the user is premium and whether on trial.
 */
data class PremiumState(val expiresAt: String?, val isPremium: Boolean, val isTrial: Boolean) {
    companion object {
        /** No account or nothing known: not premium. */
        val DEFAULT = PremiumState(null, false, false)
    }
}
