/*
 * A two-argument suspend lambda with three behaviours chosen by caseKind. Kinds 0 and 1 pass a
 * float target and one of two AnimationSpecs to an.a. Kind 2 returns an Int, either the stored
 * value or one read by suspending on a source. create builds a fresh instance of the same kind,
 * and invoke runs it once. The started flag records that the single suspending call has been
 * issued, so a resumption skips straight to the result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as zk1
import kotlin.coroutines.Continuation as hj1

class FloatCounterSuspendLambda : t78, ya3<Any?, Any?, Any?> {
    /**
     * Set just before the suspending call, so the next invokeSuspend is treated as a resumption.
     */
    @JvmField var started: Boolean = false
    @JvmField val caseKind: Byte
    @JvmField val input: Any?
    @JvmField val value: Int
    @JvmField var enabled: Boolean = false

    /**
     * Builds only kind 2. Its enabled flag stays false until create sets it from the argument.
     */
    constructor(input: ys1, value: Int, completion: hj1<Any?>?) : super(2, completion) {
        caseKind = 2
        this.input = input
        this.value = value
    }

    constructor(input: an, value: Int, enabled: Boolean, completion: hj1<Any?>?, caseKind: Byte) : super(2, completion) {
        this.caseKind = caseKind
        this.input = input
        this.value = value
        this.enabled = enabled
    }

    /**
     * Kinds 0 and 1 copy enabled from this instance and ignore argument. Kind 2 takes enabled from
     * argument, which must be a Boolean.
     */
    override fun create(argument: Any?, completion: hj1<*>): hj1<s19> {
        val source = input
        return when (caseKind.toInt()) {
            0 -> FloatCounterSuspendLambda(source as an, value, enabled, completion as hj1<Any?>, 0)
            1 -> FloatCounterSuspendLambda(source as an, value, enabled, completion as hj1<Any?>, 1)
            else -> {
                val next = FloatCounterSuspendLambda(source as ys1, value, completion as hj1<Any?>)
                next.enabled = argument as Boolean
                next
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = s19.a
        return when (caseKind.toInt()) {
            // p1 is cast to a scope but only reaches create as its argument, which kinds 0 and 1
            // ignore.
            0 -> (create(p1 as zk1?, p2 as hj1<*>) as FloatCounterSuspendLambda).invokeSuspend(unit)
            1 -> (create(p1 as zk1?, p2 as hj1<*>) as FloatCounterSuspendLambda).invokeSuspend(unit)
            else -> {
                val flag = p1 as Boolean
                (create(flag, p2 as hj1<*>) as FloatCounterSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = al1.COROUTINE_SUSPENDED
        when (caseKind.toInt()) {
            0 -> {
                var outcome: Any? = s19.a
                // On resumption the result is not used, and outcome stays Unit.
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val animator: an = (input as an)
                    // Kind 0 targets the stored value itself, e.g. value 3 gives 3.0f, and enabled
                    // selects forward.
                    val target = value.toFloat()
                    val spec: ow7 = if (enabled) AnimationSpecs.forward else AnimationSpecs.backward
                    started = true
                    // If the call suspends, the marker is returned so the caller suspends too;
                    // otherwise Unit is returned at once.
                    if (an.a(animator, target, spec, null, this, 12) === suspended) outcome = suspended
                }
                return outcome
            }
            1 -> {
                var outcome: Any? = s19.a
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val animator: an = (input as an)
                    // Kind 1 targets one past the value, e.g. 3 gives 4.0f, and its spec choice is
                    // the reverse of kind 0's.
                    val target = value + 1.0f
                    val spec: ow7 = if (enabled) AnimationSpecs.backward else AnimationSpecs.forward
                    started = true
                    if (an.a(animator, target, spec, null, this, 12) === suspended) outcome = suspended
                }
                return outcome
            }
            else -> {
                val wasEnabled = enabled
                var v: Int = value
                if (started) {
                    zg.g0(result)
                    // The suspended read's result is the answer, converted to Int.
                    v = (result as Number).toInt()
                } else {
                    zg.g0(result)
                    // When enabled, the value is read from the source instead of the stored one.
                    if (wasEnabled) {
                        val source = (input as ys1).c()
                        // Both flags are stored before the call so that a resumption takes the
                        // started branch.
                        enabled = wasEnabled
                        started = true
                        val raw = source.c(this)
                        if (raw === suspended) return suspended
                        v = (raw as Number).toInt()
                    }
                }
                // When disabled, the stored value is returned without suspending, e.g. value 5
                // returns 5.
                return v
            }
        }
    }
}
