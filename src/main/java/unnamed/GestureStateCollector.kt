/*
 * Collects pointer input inside a DensityScope as a coroutine lambda with two modes picked by the
 * constructor. Kind 0 runs a callback built from a FloatRef under ViewModelProcessing.withTimeout
 * with the stored timeout, then classifies the outcome as GestureMode.Drag, Up or Cancel in
 * finish. Kind 1 keeps awaiting events until one arrives at or after a time limit derived from the
 * initial Lease, and returns that event. The receiver field carries the scope across suspensions,
 * and in kind 1 the timeout field carries the limit, since a resume re-enters invokeSuspend with
 * none of its locals; started marks which entry it is.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class GestureStateCollector : SuspendLambda3, Function2<Any?, Any?, Any?> {
    var started = false
    var receiver: Any? = null
    val kind: Byte
    /**
     * In kind 0 this is the limit passed to withTimeout; in kind 1 it is reused to hold the event
     * time limit while suspended.
     */
    var timeout: Long = 0
    val argument: Any?

    constructor(change: Lease, completion: Continuation2?) : super(2, completion) {
        this.kind = 1
        this.argument = change
    }

    constructor(timeout: Long, ref: FloatRef, completion: Continuation2?) : super(2, completion) {
        this.kind = 0
        this.timeout = timeout
        this.argument = ref
    }

    override fun create(value: Any?, completion: Continuation2): Continuation2 = when (kind.toInt()) {
        0 -> {
            val collector = GestureStateCollector(timeout, argument as FloatRef, completion)
            // The scope given to invoke becomes the receiver of the new instance, which
            // invokeSuspend reads back as a DensityScope.
            collector.receiver = value
            collector
        }
        else -> {
            val collector = GestureStateCollector(argument as Lease, completion)
            collector.receiver = value
            collector
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind.toInt()) {
        0 -> (create(p1 as DensityScope, p2 as Continuation2) as GestureStateCollector).invokeSuspend(Unit)
        else -> (create(p1 as DensityScope, p2 as Continuation2) as GestureStateCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val ref = argument as FloatRef
                val scope: DensityScope
                var value = result
                if (started) {
                    if (!started) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = receiver as DensityScope
                    Results.throwOnFailure(value)
                } else {
                    Results.throwOnFailure(value)
                    scope = receiver as DensityScope
                    val limit = timeout
                    val callback = FloatRefCallback(ref, 7)
                    receiver = scope
                    started = true
                    val outcome = ViewModelProcessing.withTimeout(scope, limit, callback, this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    value = outcome
                }
                return finish(scope, ref, value)
            }
            else -> {
                val limit: Long
                val scope: DensityScope
                var change: Lease
                if (started) {
                    if (!started) {
                        ErrorLog.e("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    limit = timeout
                    scope = receiver as DensityScope
                    Results.throwOnFailure(result)
                    change = result as Lease
                    // A resumed event that already meets the limit ends the wait; an earlier one
                    // falls into the loop to await another.
                    if (change.uptimeMillis >= limit) return change
                } else {
                    Results.throwOnFailure(result)
                    scope = receiver as DensityScope
                    val downTime = (argument as Lease).uptimeMillis
                    scope.viewConfiguration()
                    // Waits for an event at least 40 ms after the initial one
                    limit = 40L + downTime
                }
                // For an initial event at 1000 ms the limit is 1040, so an event at 1030 is
                // skipped and one at 1045 is returned.
                do {
                    receiver = scope
                    timeout = limit
                    started = true
                    val outcome = EventAwaiter.awaitNext(scope, this, 3)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    change = outcome as Lease
                } while (change.uptimeMillis < limit)
                return change
            }
        }
    }

    private fun finish(scope: DensityScope, ref: FloatRef, value: Any?): Any? {
        // A non-null outcome reports Drag unless the masked bits of ref.packedValue equal the
        // fixed constant; otherwise the first change of the last event decides between Up and
        // Cancel.
        if (value != null && (ref.packedValue and 9223372034707292159L) != 9205357640488583168L) {
            return GestureMode.Drag
        }
        val change = ListUtils2.firstElement(scope.lastEvent.changes.items)
        return if (JsonUtils.isReleased(change)) {
            change.consume()
            GestureMode.Up
        } else {
            GestureMode.Cancel
        }
    }
}
