/*
 * A two-argument suspend lambda that, given a CoroutineScope, runs the AutoScroller's scroll loop
 * when mode is 0 and stops scrolling for any other mode. invoke first calls create to get a fresh
 * copy bound to the caller's completion, then drives that copy's invokeSuspend. The started flag
 * separates the first run, which starts the AutoScroller call, from a later resumption, which only
 * rethrows a failure and finishes with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

class DualModeSuspendAction(
    private val action: AutoScroller,
    continuation: Continuation<*>?,
    private val mode: Byte
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Every mode other than 0 is copied as 1, so a mode of 5 becomes 1 and still runs
        // stopScrolling.
        return when (this.mode.toInt()) {
            0x0 -> DualModeSuspendAction(action, completion, 0)
            else -> DualModeSuspendAction(action, completion, 1)
        }
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as DualModeSuspendAction).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        // After a suspension the AutoScroller call has already run, so resuming only surfaces its
        // failure and returns Unit.
        if (this.started) {
            if (this.started) {
                result.throwOnFailure()
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        } else {
            result.throwOnFailure()
            this.started = true
            val call = when (this.mode.toInt()) {
                0x0 -> action.runScrollLoop(this)
                else -> action.stopScrolling(this)
            }
            // COROUTINE_SUSPENDED must be passed up so the caller waits; any other return value is
            // replaced by Unit.
            if (call === COROUTINE_SUSPENDED) {
                outcome = COROUTINE_SUSPENDED
            }
        }
        return outcome
    }
}
