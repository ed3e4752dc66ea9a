/*
 * Polls subscription status with growing delays until it reports subscribed or attempts run out,
 * then clears the pending-payment flag either way. On success the status goes to the decider
 * before the flag is cleared.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// ad2:
import unnamed.subscription.SubscriptionState

internal class BackoffRetry(
    val client: SubscriptionApi,
    val decider: RetryResultState,
    val gate: DomainResolver
) {
    suspend fun retryWithBackoff(maxAttempts: Int, initialDelay: Long): Boolean {
        var currentDelay = initialDelay
        var status: SubscriptionState? = null

        for (attempt in 0 until maxAttempts) {
            delay(currentDelay.toDuration(DurationUnit.MILLISECONDS))
            // The wait comes before each fetch and grows 1.6x, so 1000 gives 1000, 1600, 2560 ms;
            // maxAttempts 0 returns false.
            currentDelay = (currentDelay * 1.6).toLong()

            status = client.fetchStatus().getOrNull()
            if (status?.isSubscribed == true) {
                break
            }
        }

        if (status?.isSubscribed != true) {
            gate.setPaymentPending(false)
            return false
        }

        (decider as RetryResultStateImpl).refreshLocked(status)
        gate.setPaymentPending(false)
        return true
    }
}
