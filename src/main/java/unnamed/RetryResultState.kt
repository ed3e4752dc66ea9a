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

/** The repository's premium flag (RuleFilter reads it; SubscriptionRepository is the implementation, as ScreenViewModel casts it). */
val RetryResultState.premiumStatus: kotlinx.coroutines.flow.StateFlow<Boolean?>
    get() = (this as SubscriptionRepository).premiumStatus

val RetryResultState.trialStatus: kotlinx.coroutines.flow.StateFlow<Boolean?>
    get() = (this as SubscriptionRepository).trialStatus

/** Starts the status (RuleFilter.collectStates). */
fun RetryResultState.initialize() = start()
