/*
 * Fetches a token and passes it to LockScreenService.refreshAccountState, with purposeAndCommand
 * choosing the source: mode 0 takes the first value of a StreamTokenProvider's stream, and any
 * other mode awaits a DeferredTokenProvider's pending value. Both branches follow the same three
 * phases: phase 0 starts the fetch, phase 1 resumes with the token, and phase 2 resumes after the
 * refresh call. savedService carries the service across the fetch suspension and is cleared before
 * refreshing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Obtains a token from the provider and passes it to [LockScreenService].
 * Mode 0 reads it from a stream provider, any other mode from a deferred provider.
 */
class TokenRefreshCoroutine(
    val service: LockScreenService,
    val credentials: TokenProvider,
    completion: Continuation<*>?,
    val purposeAndCommand: Byte
) : SuspendLambdaBase(2, completion), Invokable2 {

    /**
     * Set only while the token fetch may be suspended.
     */
    var savedService: LockScreenService? = null

    /**
     * 0 before the fetch, 1 waiting for the token, 2 waiting for the refresh; anything else fails.
     */
    var phase: Byte = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Mode 0 is kept and any other mode becomes 1 in the copy.
        return when (purposeAndCommand.toInt()) {
            0 -> {
                val credentials = this.credentials
                TokenRefreshCoroutine(service, credentials, completion, 0)
            }
            else -> {
                val credentials = this.credentials
                TokenRefreshCoroutine(service, credentials, completion, 1)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as LaunchScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as TokenRefreshCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val credentials = this.credentials
        var service: LockScreenService? = this.service
        val suspended = COROUTINE_SUSPENDED
        // Starts as the incoming result, so a phase-1 resume uses the delivered token directly.
        var token: Any? = result
        if (purposeAndCommand.toInt() == 0) {
            val step = phase.toInt()
            if (step != 0) {
                if (step != 1) {
                    // Phase 2 only checks the refresh outcome and completes.
                    if (step == 2) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                service = savedService
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // Mode 0 requires a StreamTokenProvider; only the stream's first value is used.
                val stream = (credentials as StreamTokenProvider).stream
                savedService = service
                phase = 1
                token = FlowTerminals.first(stream, this)
                if (token === suspended) {
                    return suspended
                }
            }
            // Cleared and moved to phase 2 before refreshing, so a suspended refresh resumes into
            // the phase-2 check.
            savedService = null
            phase = 2
            // The token must be a String; the call's non-suspended result is ignored and Unit
            // returned.
            if (LockScreenService.refreshAccountState(service, token as String, null, this, 14) !== suspended) {
                return Unit
            }
            return suspended
        } else {
            val step = phase.toInt()
            if (step != 0) {
                if (step != 1) {
                    if (step == 2) {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                service = savedService
                ResultChecks.throwOnFailure(result)
            } else {
                ResultChecks.throwOnFailure(result)
                // Any mode other than 0 requires a DeferredTokenProvider, whose pending value is
                // awaited.
                val pending = (credentials as DeferredTokenProvider).pending
                savedService = service
                phase = 1
                token = CoroutineBuilders.awaitValue(pending, this)
                if (token === suspended) {
                    return suspended
                }
            }
            savedService = null
            phase = 2
            // Same hand-off as mode 0: a suspended refresh resumes in phase 2.
            if (LockScreenService.refreshAccountState(service, token as String, null, this, 14) !== suspended) {
                return Unit
            }
            return suspended
        }
    }
}
