/*
 * Runs a suspending block with a `CallContext` built from the scope, `code` and `index`. After the
 * block finishes, either at once or after a resume, it reports `event(3)` through the context's
 * reporter and returns the block's result. Any throwable from the block, from the resumed result
 * or from reporting goes through `report`, which may wrap it, records it on the context and
 * rethrows it. The continuation's `label` is 0 on the first entry and 1 once the block has
 * suspended.
 */
package unnamed

import kotlin.coroutines.Continuation as hj1

class CoroutineCallWrapper(
    @JvmField val code: Int,
    @JvmField val block: ya3,
    @JvmField val index: Int?,
) {
    fun call(scope: CallScope, completion: hj1): Any? {
        val origin = ErrorOrigin.CALL
        val continuation: CallContinuation
        // A `CallContinuation` is reused only when the sign bit of its label is set. Subtracting
        // `Int.MIN_VALUE` clears that bit and leaves the step number: `Int.MIN_VALUE + 1` becomes
        // 1.
        if (completion is CallContinuation && (completion.label and Int.MIN_VALUE) != 0) {
            // Reuse the continuation when resuming
            completion.label -= Int.MIN_VALUE
            continuation = completion
        } else {
            continuation = CallContinuation(this, completion)
        }
        var result = continuation.result
        val context: CallContext
        when (continuation.label) {
            0 -> {
                zg.g0(result)
                scope.session
                context = CallContext(scope, code, index)
                try {
                    val block = this.block
                    // The context is stored before `invoke`, so that step 1 can recover it after a
                    // suspension.
                    continuation.context = context
                    continuation.label = 1
                    result = block.invoke(context, continuation)
                } catch (e: Throwable) {
                    throw report(context, origin, e)
                }
                if (result === al1.COROUTINE_SUSPENDED) {
                    return result
                }
            }
            1 -> {
                context = continuation.context
                try {
                    // A throw here from the resumed result is reported in the same way as a throw
                    // from the block itself.
                    zg.g0(result)
                } catch (e: Throwable) {
                    throw report(context, origin, e)
                }
            }
            else -> {
                ss9.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        try {
            // Both completion paths reach this point, so the event is reported once per successful
            // call.
            context.reporter.report(context.event(3), null)
            return result
        } catch (e: Throwable) {
            throw report(context, origin, e)
        }
    }

    // Hands the failure to the context, wrapping any exception that is not already a CallException
    private fun report(context: CallContext, origin: ErrorOrigin, cause: Throwable): Throwable {
        // Throwables that are not `Exception`s are returned unchanged and never reach
        // `context.fail`. The other wrapped errors keep only the original message.
        val error = when (cause) {
            is CallException -> cause
            is ServiceException -> CallException(origin, ErrorType.SERVICE, cause.message, null)
            is Exception -> CallException(origin, ErrorType.UNEXPECTED, cause.message, null)
            else -> return cause
        }
        context.fail(error)
        return error
    }
}
