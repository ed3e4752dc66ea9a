package unnamed.subscription

import unnamed.SubscriptionDetails

/**
 * The backend's subscription as SubscriptionService keeps and stores it: active flag, plan, auto-renew
 * flag and the details of the last cancel/resume call (unnamed.SubscriptionState is the subscription
 * screen's state, another thing under the same name).
 */
class SubscriptionState(
    val active: Boolean,
    val plan: String?,
    val autoRenew: Boolean,
    val details: SubscriptionDetails?,
) {
    /** BackoffRetry's test that the payment went through. */
    val isSubscribed: Boolean get() = active
}
