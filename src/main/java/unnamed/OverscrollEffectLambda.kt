/*
 * Runs one pointer gesture for a slider as a resumable state machine. It awaits a down, then runs
 * hr1.v with a callback that leaves a direction in a pu6, then follows the drag with hr1.B and a
 * velocity tracker, and finally acts on the release. Locals that must outlive a suspension are
 * copied into fields before each suspending call, and resumeState picks where invokeSuspend
 * continues. create copies every captured value into a new instance and keeps the b88 receiver in
 * input.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import kotlin.math.abs

class OverscrollEffectLambda(
    @JvmField val slider: r88,
    @JvmField val threshold: Float,
    @JvmField val scrollSpec: MutableState<Any?>,
    @JvmField val controller: sh3,
    @JvmField val maxDistance: Float,
    @JvmField val tintState: MutableState<Any?>,
    @JvmField val targetState: MutableState<Any?>,
    @JvmField val indicatorState: MutableState<Any?>,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Passed into the id4 callback and read back for the drag direction; held only across the
     * suspension at label 2.
     */
    @JvmField var pageState: pu6? = null
    @JvmField var direction: cd3? = null
    /**
     * Seeded with the first drag position and handed to the drag callback; after label 3 it yields
     * the release velocity.
     */
    @JvmField var flingState: b87? = null
    @JvmField var resumeState: Byte = 0
    @JvmField var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = OverscrollEffectLambda(
            slider,
            threshold,
            scrollSpec,
            controller,
            maxDistance,
            tintState,
            targetState,
            indicatorState,
            completion as Continuation<Any?>
        )
        lambda.input = value
        return lambda
    }

    override fun invoke(canvas: Any?, completion: Any?): Any? =
        (create(canvas as b88, completion as Continuation<*>) as OverscrollEffectLambda)
            .invokeSuspend(Result.success(Unit))

    // Resumption points: 0 = start, 1 = after the first down, 2 = after the slop, 3 = after the drag
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val offsetState = slider.b
        val scope = input as b88?
        val label = resumeState.toInt()
        val tracker: b87?
        val orientation: cd3?
        if (label == 3) {
            tracker = flingState
            orientation = direction
            result.getOrThrow()
        } else {
            val ref: pu6?
            val change: Any?
            if (label == 2) {
                ref = pageState
                change = result.getOrThrow()
            } else {
                val down: Any?
                if (label == 1) {
                    down = result.getOrThrow()
                } else if (label == 0) {
                    result.getOrThrow()
                    input = scope
                    resumeState = 1
                    down = ub8.b(scope, this, 2)
                    if (down === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    ss9.e("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val first = down as f96
                // While slider.g is set, a down ends the gesture at once.
                if (slider.g) {
                    return Unit
                }
                ref = pu6()
                val pointerId = first.a
                val onSlop = id4(ref, scrollSpec, 28.toByte())
                input = scope
                pageState = ref
                resumeState = 2
                change = hr1.v(scope, pointerId, onSlop, this)
                if (change === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A null result from hr1.v ends the gesture before any drag.
            val drag = change as f96? ?: return Unit
            // Gestures with no recorded direction, or with cd3.HORIZONTAL while slider.e() holds,
            // end here without dragging.
            val dir = ref!!.c as cd3?
            if (dir == null || dir == cd3.HORIZONTAL && slider.e()) {
                return Unit
            }
            tracker = b87(7.toByte())
            tracker.b(drag.b, drag.c)
            val startOffset = (offsetState.d() as mn5).a
            val fraction = (slider.c.d() as Number).toFloat()
            val total = ou6()
            // The drag callback gets total starting at zero, plus the offset and slider.c fraction
            // captured when dragging starts.
            total.c = 0L
            val moved = lu6()
            val pointerId = drag.a
            orientation = dir
            val onDrag = k88(total, tracker, orientation, startOffset, slider, moved, controller, fraction, maxDistance, tintState)
            // input and pageState are not needed after the drag and are cleared; direction and
            // flingState must survive the suspension.
            input = null
            pageState = null
            direction = orientation
            flingState = tracker
            resumeState = 3
            if (hr1.B(scope, pointerId, onDrag, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The velocity is read with cd8.a(Float.MAX_VALUE, Float.MAX_VALUE) as its argument, and
        // c89.b then reduces it to a single speed.
        val velocity = tracker!!.d(cd8.a(Float.MAX_VALUE, Float.MAX_VALUE))
        val ordinal = orientation!!.ordinal
        if (ordinal == 0) {
            var speed = c89.b(velocity)
            val spec = targetState.value as ka3
            // Horizontal component of the packed offset
            val offsetX = Float.fromBits(((offsetState.d() as mn5).a shr 32).toInt())
            // When speed is below threshold, offsetX replaces it, so the displacement picks the
            // direction. For example, take slider.d() = 100, threshold = 400 and speed = 120. An
            // offsetX of -50 passes neither test and goes to uo1.C. An offsetX of -150 is past the
            // limit, so speed becomes -150 and forward is false.
            val pastThreshold = abs(offsetX) >= slider.d()
            val fastEnough = abs(speed) >= threshold
            if (!fastEnough) {
                speed = offsetX
            }
            if (!pastThreshold && !fastEnough || speed == 0.0f) {
                uo1.C(slider.a, null, null, p88(slider, null, 2.toByte()), 3)
                return Unit
            }
            val forward = speed > 0.0f
            slider.g(xt7(spec, speed, 2.toByte()), forward)
            return Unit
        }
        if (ordinal != 1) {
            bn9.i()
            return null
        }
        // For ordinal 1 there is no velocity logic; indicatorState's value goes to slider.c only
        // while slider.e() holds.
        if (slider.e()) {
            slider.c(indicatorState.value as ia3?)
        }
        return Unit
    }
}
