package unnamed

import kotlin.math.min
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class UnfinishedWorkChecker {
    suspend fun check(
        collectScope: FlowCollector<*>,
        cause: Throwable,
        attempt: Long,
    ): Boolean {
        lo4.g().f(l19.a, "Cannot check for unfinished work", cause)
        // Back off linearly with the attempt count, capped at the maximum delay
        val delayDuration = min(attempt * 30_000L, l19.b)
        delay(delayDuration)

        // Always returns true after waiting.
        return true
    }
}
