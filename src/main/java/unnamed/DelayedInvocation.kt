/*
 * Runs a stored three-argument suspending action once, as a two-argument coroutine lambda: invoke
 * builds a fresh copy through create and starts it with invokeSuspend. On first entry the copy
 * reads the current position from tick, wraps it in a PackedOffset, and passes scope, that offset
 * and itself as continuation to action. The started flag is the only state kept across suspension:
 * when action suspends, the later resume re-enters invokeSuspend with started set, then only
 * rethrows a failed result and completes with Unit. Each kind value selects a branch with the same
 * code.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedInvocation(
    val action: Function3<Any?, Any?, Any?, Any?>,
    val scope: InputScope,
    val tick: Lease,
    completion: Continuation2?,
    val kind: Byte,
) : SuspendLambda2(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * False until the first step calls action; a resume finds it true and goes straight to
     * completion without calling action a second time.
     */
    var started = false

    /**
     * Each invocation gets a new instance with the same action, scope and tick, so one run's
     * started flag never carries into another; the value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind.toInt()) {
        0 -> DelayedInvocation(action, scope, tick, completion, 0)
        1 -> DelayedInvocation(action, scope, tick, completion, 1)
        else -> DelayedInvocation(action, scope, tick, completion, 2)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation2) as DelayedInvocation).invokeSuspend(Unit)
        1 -> (create(p1 as CoroutineScope, p2 as Continuation2) as DelayedInvocation).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation2) as DelayedInvocation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // Stays Unit unless action suspends, so the action's own return value is never passed on.
        var outcome: Any? = Unit
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    // The position is read when the coroutine first runs, not when the instance is
                    // created.
                    val position = tick.position
                    val offset = PackedOffset(position)
                    // Set before the call, so that a resume after suspension takes the other
                    // branch.
                    started = true
                    if (action.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val position = tick.position
                    val offset = PackedOffset(position)
                    started = true
                    if (action.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                if (started) {
                    if (started) {
                        Results.throwOnFailure(result)
                    } else {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    Results.throwOnFailure(result)
                    val position = tick.position
                    val offset = PackedOffset(position)
                    started = true
                    if (action.invoke(scope, offset, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
