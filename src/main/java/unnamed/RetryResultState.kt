package unnamed

/**
 * The premium status source: SubscriptionRepository implements it (as PremiumStatusSource, its other
 * name in the files), and MainViewModel holds it and reads the repository's status through it. Only the
 * members SubscriptionRepository overrides.
 */
interface RetryResultState {
    fun start()

    suspend fun refreshIfStale()
}

typealias PremiumStatusSource = RetryResultState
