/*
 * Runs two endless ticking coroutines over one interval value. Variant 0 emits Unit into a flow
 * collector and then waits; variant 1 waits first and then sends Unit through a producer scope's
 * sink. Both are label-driven state machines: label records the last suspension point reached, and
 * receiver holds the collector or scope across suspensions, so a resumption re-enters the loop at
 * the right step. Neither loop has a normal exit; it ends only when a failure is rethrown on
 * resume.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")
package unnamed

// s8e: FlowCollector is kotlinx's collector; FileSource/FileSourceImpl the producer scope (as SendScope)
import unnamed.AnyFlowCollector as FlowCollector
import unnamed.SendScope as FileSource
import unnamed.SendScopeImpl as FileSourceImpl

/**
 * Suspend body shared by two ticking coroutines; [variant] selects which one runs.
 */
class DelayedEmitLambda(
    @JvmField val interval: Long,
    completion: CoroutineContinuation?,
    @JvmField val variant: Byte
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    /**
     * Last suspension point reached, 0 before the first run. In variant 0, 1 means after an emit
     * and 2 after a delay. In variant 1, 1 means after the first delay, 2 after a send and 3 after
     * a later delay.
     */
    @JvmField var label: Byte = 0
    /**
     * The collector (variant 0) or producer scope (variant 1) taken from create's argument. It is
     * rewritten before each suspension so it survives resumption.
     */
    @JvmField var receiver: Any? = null

    /**
     * Copies the interval into a fresh instance and stores the given collector or scope as its
     * receiver. Any variant other than 0 becomes 1.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        when (variant.toInt()) {
            0 -> {
                val lambda = DelayedEmitLambda(interval, completion, 0)
                lambda.receiver = value
                return lambda
            }
            else -> {
                val lambda = DelayedEmitLambda(interval, completion, 1)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Starts the body on a fresh instance and always returns the sentinel, ignoring
     * invokeSuspend's result, because from label 0 both loops leave only by suspending or
     * throwing.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.instance
        when (variant.toInt()) {
            0 -> {
                (create(p1 as FlowCollector, p2 as CoroutineContinuation) as DelayedEmitLambda).invokeSuspend(unit)
                return suspended
            }
            else -> {
                (create(p1 as FileSource, p2 as CoroutineContinuation) as DelayedEmitLambda).invokeSuspend(unit)
                return suspended
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.instance
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val interval = this.interval
        when (variant.toInt()) {
            0 -> {
                // Emits, then waits for the interval, forever.
                val collector = this.receiver as FlowCollector?
                val label = this.label.toInt()
                // Label 1 (resumed after an emit) skips this first emit and goes to the delay
                // loop. Label 0 and label 2 (resumed after a delay) both fall through to emit
                // again.
                run emitFirst@{
                    if (label != 0) {
                        if (label == 1) {
                            ResultChecks.throwOnFailure(result)
                            return@emitFirst
                        }
                        if (label != 2) {
                            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    ResultChecks.throwOnFailure(result)
                    this.receiver = collector
                    this.label = 1
                    if (collector!!.emit(unit, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    this.receiver = collector
                    this.label = 2
                    // If the delay suspends, breaking out returns the sentinel with label 2 saved,
                    // so the resumption re-enters at the emit above.
                    if (Delays.delayDuration(interval, this) === suspended) {
                        break
                    }
                    this.receiver = collector
                    this.label = 1
                } while (collector!!.emit(unit, this) !== suspended)
                return suspended
            }
            else -> {
                // Waits for the interval, then sends, forever.
                val source = this.receiver as FileSource?
                val label = this.label.toInt()
                // Label 0 waits once and then falls into the send loop. Label 1 (after that first
                // delay) goes straight to sending. Label 2 (resumed after a send) starts the next
                // delay here, and label 3 (resumed after a delay) goes straight to sending.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(result)
                            this.receiver = source
                            this.label = 3
                            if (Delays.delayMillis(interval, this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (label != 3) {
                                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwOnFailure(result)
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.receiver = source
                    this.label = 1
                    if (Delays.delayMillis(interval, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    // The scope given to create must be the concrete FileSourceImpl, whose sink
                    // receives each tick; any other scope type throws here.
                    val impl = source as FileSourceImpl
                    this.receiver = source
                    this.label = 2
                    if (impl.sink.send(this, unit) === suspended) {
                        break
                    }
                    this.receiver = source
                    this.label = 3
                } while (Delays.delayMillis(interval, this) !== suspended)
                return suspended
            }
        }
    }
}
