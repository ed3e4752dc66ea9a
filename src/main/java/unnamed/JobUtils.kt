package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines' Job helpers for the Java-shaped callers. */
object JobUtils {
    /** The context's Job (CoroutineContext.job): throws when the context has none. */
    @JvmStatic
    fun jobOf(context: CoroutineContext): Job = context.job

    @JvmStatic
    fun cancel(job: Job) = job.cancel()
}

/** Job.join, called with the caller's continuation. */
fun Job.join(completion: Continuation<*>): Any? = suspendCall(completion) { join() }
