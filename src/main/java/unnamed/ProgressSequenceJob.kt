/*
 * Repeats a progress animation until its coroutine is cancelled. Each cycle advances the animator,
 * resets the view to scale 1, runs two timed animations with pauses, then clears the view state
 * and pauses.
 */
package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressSequenceJob(
    private val animator: ProgressAnimator,
    private val view: ProgressView,
    private val scale: Float,
) {
    /**
     * Returns Nothing because the loop only ends by exception, such as cancellation during a
     * delay.
     */
    suspend fun runProgressSequence(scope: CoroutineScope): Nothing {
        try {
            while (true) {
                animator.next(scope)
                view.setState(ScaleValue(1f, 1f))
                delay(300.milliseconds)
                // With scale 2f, this passes 12f and 2f, and the later call passes 6f and 2f.
                animator.animate(view, 6 * scale, scale, 1400)
                delay(500.milliseconds)
                animator.animate(view, 3 * scale, scale, 900)
                delay(600.milliseconds)
                view.setState(null)
                animator.pause()
            }
        } finally {
            // Clear the view state when the sequence is cancelled or fails
            view.setState(null)
        }
    }
}
