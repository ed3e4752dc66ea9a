/*
 * Debounces upstream values with a per-value timeout, running as a resumable loop. invoke copies
 * the selector and source into a fresh instance bound to a scope and a downstream collector, then
 * drives invokeSuspend. Upstream values are forwarded into a channel started with ForwardTask, and
 * one ObjectHolder keeps the latest pending value; FlowSymbols.NULL stands for a real null and
 * FlowSymbols.DONE ends the loop. Each pass computes the pending value's timeout and emits at once
 * when it is zero; otherwise it selects between the timeout firing (EmitTask) and the next channel
 * value (ReceiveTask). Locals are written back to fields before each suspension so that labels 1
 * and 2 can resume the loop.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/*
 * Debounces the values of a flow: each value is emitted downstream only after the timeout
 * chosen for it has elapsed without a newer value arriving.
 */
class DebounceCollector(
    val timeoutMillisSelector: Invokable1,
    val source: ValueFlow,
    completion: Continuation<*>?
) : SuspendLambdaBase(3, completion), Invokable3 {
    /**
     * Channel fed by the upstream forwarder; kept in a field only so that a resume can find it
     * again.
     */
    lateinit var values: ValueChannel
    /**
     * Holder of the latest pending value; null means nothing is pending.
     */
    lateinit var lastValue: ObjectHolder
    var timeout: LongHolder? = null
    /**
     * Resume point: 0 starts collecting, 1 resumes after a zero-timeout emit, 2 resumes after a
     * select; any other value fails with an illegal-state error.
     */
    var label: Byte = 0
    var scope: LaunchScope? = null
    lateinit var downstream: ValueCollector

    /**
     * Works on a fresh copy, so this instance only supplies the selector and source, and its own
     * suspension fields stay unset.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as LaunchScope
        val downstream = p2 as ValueCollector
        val continuation = p3 as Continuation<*>
        val collector = DebounceCollector(timeoutMillisSelector, this.source, continuation)
        collector.scope = scope
        collector.downstream = downstream
        return collector.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope
        val downstream = this.downstream
        val step = label.toInt()
        val suspended = COROUTINE_SUSPENDED
        val values: ValueChannel
        val lastValue: ObjectHolder
        var timeout: LongHolder? = null
        var resumedAfterEmit = false
        // Labels 1 and 2 restore the channel and holder saved before suspending; only label 0
        // creates them.
        if (step != 0) {
            if (step != 1) {
                if (step != 2) {
                    StateFailures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                lastValue = this.lastValue
                values = this.values
                ResultChecks.throwOnFailure(result)
            } else {
                timeout = this.timeout
                lastValue = this.lastValue
                values = this.values
                ResultChecks.throwOnFailure(result)
                // Label 1 means the zero-timeout emit has finished, so the pending value is
                // dropped and the next pass skips recomputing a timeout.
                lastValue.element = null
                resumedAfterEmit = true
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // Starts the upstream forwarder in the caller's scope; its values then arrive through
            // the channel's receive clause.
            values = CoroutineBuilders.produce(scope, 0, ForwardTask(6, null, source), 3)
            lastValue = ObjectHolder()
        }

        while (true) {
            // Set only by a label-1 resume, so that pass goes straight to the select with nothing
            // pending.
            if (resumedAfterEmit) {
                resumedAfterEmit = false
            } else {
                val current = lastValue.element
                // The DONE marker in the holder ends collection normally.
                if (current === FlowSymbols.DONE) {
                    return Unit
                }
                val freshTimeout = LongHolder()
                timeout = freshTimeout
                if (current != null) {
                    val unwrapped = if (current === FlowSymbols.NULL) null else current
                    // The selector sees the unwrapped value, so a NULL marker is passed as null,
                    // and its result must be a Number; a selector that returns 300 leaves the
                    // value pending for 300 ms.
                    freshTimeout.element = (timeoutMillisSelector.invoke(unwrapped) as Number).toLong()
                    val millis = freshTimeout.element
                    // A negative timeout is rejected before anything is emitted.
                    if (millis < 0L) {
                        ArgumentFailures.illegalArgument("Debounce timeout should not be negative")
                        return null
                    }
                    // A zero timeout emits the pending value right away.
                    if (millis == 0L) {
                        var pending = lastValue.element
                        if (pending === FlowSymbols.NULL) {
                            pending = null
                        }
                        // State is saved before emit so that, if emit suspends, the label-1 resume
                        // finds the channel, holder and timeout again.
                        this.scope = null
                        this.downstream = downstream
                        this.values = values
                        this.lastValue = lastValue
                        this.timeout = freshTimeout
                        label = 1
                        if (downstream.emit(pending, this) === suspended) {
                            return suspended
                        }
                        // When emit finished without suspending, the value is cleared here, which
                        // the label-1 resume path does otherwise.
                        lastValue.element = null
                    }
                }
            }

            // Wait for either the timeout of the pending value or the next upstream value.
            val select = SelectBuilder(context)
            // Only a pending value gets a timeout clause; with nothing pending the select waits on
            // the channel alone.
            if (lastValue.element != null) {
                val millis = timeout!!.element
                val emitTask = EmitTask(downstream, lastValue, null, 8)
                val timeoutClause = TimeoutSelectClause(millis)
                val registrar = TimeoutRegistrar.INSTANCE
                val processor = ResultProcessors.DEFAULT
                select.register(
                    ClauseData(select, timeoutClause, registrar, processor, SelectMarkers.PARAM_CLAUSE, emitTask, null),
                    false
                )
            }
            // The receive clause is always registered, so a new upstream value can win against the
            // timeout.
            select.invokeClause(values.receiveClause(), ReceiveTask(lastValue, downstream, null, 6))
            this.scope = null
            this.downstream = downstream
            this.values = values
            this.lastValue = lastValue
            // The timeout is not kept across the select because the next pass recomputes it from
            // the holder.
            this.timeout = null
            label = 2
            // The select's state is read volatilely; a ClauseData there leads to complete,
            // anything else to awaitSelection.
            val selected = if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is ClauseData) {
                select.complete(this)
            } else {
                select.awaitSelection(this)
            }
            // A non-suspended result loops straight into the next pass with the holder as the
            // chosen clause left it.
            if (selected === suspended) {
                return suspended
            }
        }
    }
}
