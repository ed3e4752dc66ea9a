package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/** kotlinx.coroutines' delay, called with the caller's continuation. */
object Delays {
    @JvmStatic
    fun delay(duration: Duration, completion: Continuation<*>): Any? = suspendCall(completion) { kotlinx.coroutines.delay(duration) }

    @JvmStatic
    fun delayDuration(duration: Duration, completion: Continuation<*>): Any? = delay(duration, completion)

    // s8e: a Duration handed on as the Long it is compiled to (DelayedEmitLambda variant 0): the amount shifted
    // left by one, the low bit set for milliseconds and clear for nanoseconds.
    @JvmStatic
    fun delayDuration(rawDuration: Long, completion: Continuation<*>): Any? =
        delay(if (rawDuration and 1L == 0L) (rawDuration shr 1).nanoseconds else (rawDuration shr 1).milliseconds, completion)

    @JvmStatic
    fun delayMillis(millis: Long, completion: Continuation<*>): Any? = suspendCall(completion) { kotlinx.coroutines.delay(millis) }
}
