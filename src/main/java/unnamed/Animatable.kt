/*
 * Runs a frame-by-frame loop on the coroutine's frame clock, allowing one run at a time per
 * instance. runAnimation asks for frames while velocity is at least 0.01 in magnitude, calling
 * onFrame after each, then may run one settling frame; the shared fields are reset afterwards,
 * even on exceptions.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

class Animatable(
    spec: AnimationSpec
) {
    companion object {
        val zeroValue = AnimationValue(0f)
    }

    val mutatorMutex = spec.create(Coroutines.defaultConfig)
    var lastFrameTimeNanos = Long.MIN_VALUE
    var value: AnimationValue = zeroValue
    var isRunning = false
    var velocity = 0f

    suspend fun runAnimation(target: AnimationTarget, onFrame: FrameCallback) {
        if (isRunning) {
            throwIllegalStateException("animateToZero called while previous animation is running")
        }

        // Missing scale means 1; a scale of 0 makes the do-while stop after one frame.
        val playTimeMultiplier = coroutineContext[MotionContext.durationScaleKey]?.scaleFactor ?: 1f
        isRunning = true

        try {
            do {
                if (abs(velocity) < 0.01f) break
                frameClockOf(coroutineContext).withFrame(TaggedFunction(this, playTimeMultiplier, target, 6.toByte()))
                onFrame.invoke()
            } while (playTimeMultiplier != 0f)

            // One last frame to settle any remaining velocity
            if (abs(velocity) != 0f) {
                frameClockOf(coroutineContext).withFrame(RetryPlaceholder(this, target, 1.toByte()))
                onFrame.invoke()
            }
        } finally {
            lastFrameTimeNanos = Long.MIN_VALUE
            value = zeroValue
            isRunning = false
        }
    }
}
