package unnamed

/**
 * A status SubscriptionRepository.loadStatus found; null fields are unknown and keep the current
 * state.
 */
data class RemoteStatus(val isPremium: Boolean?, val expiresAt: String?, val isTrial: Boolean?) {
    companion object {
        /** No account: not premium, no trial. */
        val NONE = RemoteStatus(false, null, false)
    }
}
