package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.math.sign

class ProgressTracker(
    val clock: MotionModel,
    val bandwidth: OffsetCalculator,
    val dispatcher: ScrollDispatcher,
    val onSkip: (ScrollDirection) -> Unit
) {

    var speed = 0f
    var active = false

    // Suspends until the next frame and returns its time in nanoseconds.
    private suspend fun fetchTime(): Long {
        return FrameClockProvider.of(coroutineContext).awaitFrame { it }
    }

    /**
     * Loops until the coroutine is cancelled, turning input into per-frame movement.
     */
    suspend fun track(
        source: SpeedSource,
        input: () -> Number
    ) {
        var t1 = fetchTime()
        var skipTime: Long? = null

        while (true) {
            val t2 = fetchTime()
            // Frame gaps longer than 50 ms are treated as 50 ms.
            var deltaNanos = t2 - t1
            if (deltaNanos > 0.05e9) deltaNanos = 0.05e9.toLong()

            val frameDt = deltaNanos / 1e9f
            // Example: input 1000 over a 16 ms frame with scale 2 gives 8.
            val vi = input().toFloat() * frameDt / bandwidth.density.scale()
            if (vi == 0f) {
                // Advancing t1 keeps the next delta to one frame instead of the whole idle span.
                t1 = t2
                continue
            }

            val v = source.adjust(vi)

            if (v == 0f) {
                // Report at most once every 500 ms while no movement is possible.
                if (skipTime == null || t2 - skipTime!! >= 0.5e9) {
                    skipTime = t2
                    onSkip(if (vi > 0f) ScrollDirection.FORWARD else ScrollDirection.BACKWARD)
                }
            } else {
                speed = sign(v)
                // Clearing this lets the next blocked stretch report immediately.
                skipTime = null
            }

            t1 = t2
        }
    }
}
