/*
 * Holds execution state for requests: the last error, a pending call, a queue, a buffer and a
 * lifecycle state. The channel and timeout openers wrap new jobs that reference this executor, and
 * a companion predicate sorts exceptions into retryable or not.
 */
package unnamed

internal class RequestExecutor(
    val config: DelegatingAdapter,
    val listener: WorkQuerySpec
) : ArgumentFetcher {

    var lastError: ErrorCause? = null

    var pendingCall: ActiveRequest? = null

    val queue = sf5()

    var buffer: b91 = b91()

    var state: ExecutorState = ExecutorState.INITIAL

    public override fun openChannel(path: String, args: RequestOptions, responseType: Long): gkb =
        gkb(OpenChannelJob(this, responseType, path, args, null))

    public override fun openTimeout(handle: Long, options: TimeoutOptions): gkb =
        gkb(OpenTimeoutJob(handle, null, this))

    /** Runs [block], then stops the holder's timer and returns the elapsed milliseconds. */
    public suspend fun measureMillis(block: TimedBlock): Long {
        val holder = TaggedHolder(21)
        block.invoke()
        val timer = holder.value as ElapsedTimer
        val nanoTime = System.nanoTime()
        // The "already stopped" message is paired with isRunning, so a timer that is not running
        // is rejected before it is stopped.
        checkState("This stopwatch is already stopped.", timer.isRunning)
        timer.isRunning = false
        // Adds this run to earlier time: with startTick 1,000, now 5,000 and 2,000 stored,
        // elapsedNanos becomes 6,000.
        timer.elapsedNanos = nanoTime - timer.startTick + timer.elapsedNanos
        val stopped = holder.value as ElapsedTimer
        // The timer was just stopped, so this takes the stored total.
        val elapsed = if (stopped.isRunning) System.nanoTime() - stopped.startTick + stopped.elapsedNanos else stopped.elapsedNanos
        // Integer division truncates, so 2,999,999 ns gives 2 ms.
        return elapsed / 1000000L
    }

    companion object {
        @JvmStatic
        public fun isRetryable(t: Exception): Boolean {
            if (t is ErrorCause) {
                val c = t.code
                // Only PERMANENT, UNAUTHORIZED and INVALID codes are not retryable; other codes
                // and all non-ErrorCause exceptions count as retryable.
                return !(c == Cause.PERMANENT || c == Cause.UNAUTHORIZED || c == Cause.INVALID)
            }
            return true
        }
    }

}
