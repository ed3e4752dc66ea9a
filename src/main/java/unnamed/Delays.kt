package unnamed

import kotlin.coroutines.Continuation
import kotlin.time.Duration

/** kotlinx.coroutines' delay, called with the caller's continuation. */
object Delays {
    @JvmStatic
    fun delay(duration: Duration, completion: Continuation<*>): Any? = suspendCall(completion) { kotlinx.coroutines.delay(duration) }

    @JvmStatic
    fun delayDuration(duration: Duration, completion: Continuation<*>): Any? = delay(duration, completion)

    @JvmStatic
    fun delayMillis(millis: Long, completion: Continuation<*>): Any? = suspendCall(completion) { kotlinx.coroutines.delay(millis) }
}
