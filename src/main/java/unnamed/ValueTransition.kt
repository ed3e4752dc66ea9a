/*
 * Animates from startValue to endValue over a 250 ms tween and passes each frame to a
 * TransitionFrame built from the frame time, tracker and anchor.
 */
package unnamed

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween

class ValueTransition(
    val startValue: Float,
    val endValue: Float,
    val tracker: ProgressTracker,
    val anchor: Long
) {

    suspend fun run(t: FrameTime) {
        val frame = TransitionFrame(t, tracker, anchor)
        val spec = tween<Float>(250)
        animate(startValue, endValue, animationSpec = spec, block = frame)
    }
}
