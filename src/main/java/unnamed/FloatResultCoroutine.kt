/*
 * A coroutine body with two modes, chosen by the constructor used. Mode 0 runs a decay animation
 * from the given velocity through a scroll target and returns the velocity still left. Mode 1
 * builds a flow from several state holders, hands each emission to a latest-value action, and
 * returns Unit.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

class FloatResultCoroutine private constructor(
    private val variant: Byte,
    private val threshold: Float,
    private val holder: Any?,
    private val deferred: Any?,
    private val source: Any?,
    private val target: Any?
) : suspend (CoroutineScope) -> Any? {

    constructor(threshold: Float, flingBehavior: FlingBehaviorConfig, scrollTarget: ScrollTarget) :
        this(0, threshold, null, null, flingBehavior, scrollTarget)

    constructor(
        holder: StateHolder,
        deferred: DeferredState,
        source: StateHolder,
        target: TargetState,
        threshold: Float
    ) : this(1, threshold, holder, deferred, source, target)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (variant.toInt()) {
            0 -> {
                val flingBehavior = source as FlingBehaviorConfig
                val scrollTarget = target as ScrollTarget
                // Velocities of magnitude 1 or less are returned unchanged without animating, so
                // 0.5f gives 0.5f. NaN also returns here, because its abs compares false.
                if (!(abs(threshold) > 1.0f)) return threshold

                // Velocity left to report and the last animated value, both updated by the decay step
                val velocityLeft = MutableFloatHolder()
                velocityLeft.value = threshold
                val lastValue = MutableFloatHolder()

                val scroll = EditorHelper.animationState(0.0f, threshold)

                try {
                    // DecayScrollStep handles each decay frame. It shares velocityLeft and
                    // lastValue with this method, so the value read after the call reflects what
                    // the steps recorded.
                    DecayAnimations.animateDecay(
                        scroll,
                        flingBehavior.decaySpec,
                        false,
                        DecayScrollStep(lastValue, scrollTarget, velocityLeft, flingBehavior)
                    )
                } catch (e: CancellationException) {
                    // Cancellation is caught rather than rethrown, so an interrupted fling still
                    // returns the animation's current velocity as the remaining amount.
                    velocityLeft.value = (scroll.velocity as Number).toFloat()
                }
                velocityLeft.value
            }
            else -> {
                val state = holder as StateHolder
                // The snapshot reads the holder, deferred and source states. The resulting flow is
                // collected below with LatestValueAction, which also receives the threshold and
                // the same deferred and holder states.
                val snapshots = Reflection.observe(
                    StateSnapshot(state, deferred as DeferredState, source as StateHolder, 28)
                )
                FlowOperations.collectWith(
                    snapshots,
                    LatestValueAction(target as TargetState, deferred as DeferredState, state, threshold, null)
                )
                Unit
            }
        }
    }
}
