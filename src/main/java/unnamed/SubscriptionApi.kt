package unnamed

import kotlinx.coroutines.flow.StateFlow
import unnamed.subscription.SubscriptionState

/**
 * The backend subscription API: SubscriptionService implements it (SubscriptionService.kt names it
 * SubscriptionRepository, which is the Play billing repository here); ActionDispatcher2 binds
 * SubscriptionService under it. The members SubscriptionService overrides.
 */
interface SubscriptionApi {
    val subscriptionStateFlow: StateFlow<SubscriptionState?>

    suspend fun cancelSubscription(): Result<SubscriptionDetails>

    suspend fun refreshSubscription(): Any

    suspend fun startCheckout(plan: PricingPlan, email: String?): Result<String?>

    suspend fun fetchSubscription(register: Boolean): Result<SubscriptionState>

    suspend fun resumeSubscription(): Result<SubscriptionDetails>
}

/** BackoffRetry's poll: the current subscription, without registering. */
suspend fun SubscriptionApi.fetchStatus(): Result<SubscriptionState> = fetchSubscription(false)

/**
 * BackoffRetry's last step once the backend reports the subscription: the premium status is fetched
 * again under the repository's lock (refresh), from the repository's own sources.
 */
suspend fun SubscriptionRepository.refreshLocked(status: SubscriptionState) = refresh(null)
