/*
 * Runs one of two suspending loops over a DensityScope's snapshots, chosen by mode. Mode 0 watches
 * a lease until its item goes missing, turns inactive or drifts past sensitivity. Any other mode
 * turns the summed snapshot weights into a scroll direction and speed on a progress tracker.
 */
package unnamed

class ScrollFlingJob2(
    private val payload: Any,
    private val sensitivity: Float,
    private val mode: Byte,
) {
    suspend fun run(scope: DensityScope) {
        when (mode.toInt()) {
            0 -> runLeaseWatch(scope, payload as Lease)
            else -> runProgress(scope, payload as ProgressTracker)
        }
    }

    private suspend fun runLeaseWatch(scope: DensityScope, lease: Lease) {
        while (true) {
            val snapshot = scope.collectSnapshot(GestureMode.Initial)
            val match = snapshot.items.firstOrNull { it.id == lease.id }
            if (match == null || !match.active ||
                mn5.d(mn5.h(match.position, lease.position)) > sensitivity) {
                return
            }
        }
    }

    private suspend fun runProgress(scope: DensityScope, tracker: ProgressTracker) {
        while (true) {
            val snapshot = scope.collectSnapshot(GestureMode.Main)
            val items = snapshot.items
            if (snapshot.kind == 6.toByte()) {
                var sum = 0f
                // Reads the low 32 bits of each packedWeight as a float; e.g. 1.5 and -0.5 sum to
                // 1.0.
                for (j in items.indices) sum += Float.fromBits(items[j].packedWeight.toInt())
                if (sum != 0f) {
                    val density = tracker.bandwidth.density as Density2
                    // Example: sum 1.0, sensitivity 2 and pixelsPerUnit 4 give axis 0.5, which is
                    // FORWARD.
                    val axis = sum * sensitivity / density.pixelsPerUnit()
                    val clock = tracker.clock
                    val dir = if (axis > 0f) ScrollDirection.FORWARD else ScrollDirection.BACKWARD
                    if (axis != 0f) {
                        val speed = Math.signum(clock.curve.solve(axis))
                        // Only the sign of the solved value is kept, and a zero sign calls onSkip
                        // instead of setting speed.
                        if (speed == 0f) tracker.onSkip(dir) else tracker.speed = speed
                    }
                    // Items are released only for kind 6 with a nonzero sum; this loop never
                    // returns.
                    for (j in items.indices) items[j].release()
                }
            }
        }
    }
}
