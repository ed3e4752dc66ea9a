/*
 * Supplies values to a YieldScope in one of two ways chosen by strategy: 0 hands the root, a new
 * WorkQueue and the filter to Traversals.walk, while 1 calls the producer and yields each non-null
 * result. create copies the instance with the same strategy and payload and puts the scope in
 * heldValue for strategy 0 or in heldTarget for strategy 1. invoke then runs that copy.
 * coroutineStarted tells invokeSuspend whether this is the first entry or a resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/*
 * Restricted coroutine body run inside a [YieldScope].
 * Strategy 0 walks a [TraversalRoot] into the scope; any other strategy
 * yields the values of a producer until it returns null.
 */
class FetchSourceCoroutine : RestrictedSuspendLambdaBase, Invokable2 {
    /**
     * Holds the scope under strategy 0 and the most recently yielded value under strategy 1.
     */
    var heldValue: Any? = null
    var coroutineStarted = false
    /**
     * Fixed by the constructor used: 1 for the producer form, 0 for the traversal form.
     */
    val strategy: Byte
    val payload: Any?
    var heldTarget: Any? = null

    constructor(producer: Invokable0, completion: Continuation<*>?) : super(2, completion) {
        strategy = 1
        payload = producer
    }

    constructor(root: TraversalRoot, filter: TraversalFilter, completion: Continuation<*>?) : super(2, completion) {
        strategy = 0
        heldTarget = root
        payload = filter
    }

    /**
     * The incoming value, expected to be the YieldScope, lands in a different field per strategy,
     * matching where invokeSuspend reads it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val payload = this.payload
        return when (strategy.toInt()) {
            0 -> {
                val copy = FetchSourceCoroutine(heldTarget as TraversalRoot, payload as TraversalFilter, completion)
                copy.heldValue = value
                copy
            }
            else -> {
                val copy = FetchSourceCoroutine(payload as Invokable0, completion)
                copy.heldTarget = value
                copy
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as YieldScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as FetchSourceCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val payload = this.payload
        if (strategy.toInt() == 0) {
            var outcome: Any? = Unit
            val started = coroutineStarted
            if (started) {
                if (started) {
                    ResultChecks.throwOnFailure(result)
                } else {
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                }
            } else {
                ResultChecks.throwOnFailure(result)
                val scope = heldValue as YieldScope
                val root = heldTarget as TraversalRoot
                val queue = WorkQueue()
                val filter = payload as TraversalFilter
                // Marked as started before the walk, so a later resume only checks the walk's
                // result and returns Unit.
                coroutineStarted = true
                if (Traversals.walk(scope, root, queue, filter, true, this) === suspended) {
                    outcome = suspended
                }
            }
            return outcome
        } else {
            val started = coroutineStarted
            val scope: YieldScope
            if (started) {
                if (!started) {
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume the producer is called again; a null held value would instead end the
                // sequence.
                val last = heldValue
                scope = heldTarget as YieldScope
                ResultChecks.throwOnFailure(result)
                if (last == null) {
                    return Unit
                }
            } else {
                ResultChecks.throwOnFailure(result)
                scope = heldTarget as YieldScope
            }

            // Yield the next produced value; a null value ends the sequence.
            val next = (payload as Invokable0).invoke()
            if (next != null) {
                // Scope and value are stored before yielding so that the resume can reload them.
                heldTarget = scope
                heldValue = next
                coroutineStarted = true
                scope.yieldValue(this, next)
                // Each yield suspends, so every non-null value takes one resume before the
                // producer is called again.
                return suspended
            }
            return Unit
        }
    }
}
