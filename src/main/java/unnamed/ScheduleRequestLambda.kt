/*
 * Writes one `ScheduledRequest`, made from the request id, time and enabled flag, into the
 * scheduler's store. It suspends if the insert does and returns Unit when the insert completes.
 */
package unnamed

import kotlin.coroutines.Continuation as hj1

class ScheduleRequestLambda(
    @JvmField val scheduler: RequestScheduler,
    @JvmField val request: PendingRequest,
    @JvmField val time: Long,
    @JvmField val enabled: Boolean,
    completion: hj1?,
) : t78(2, completion), ya3 {
    @JvmField var resumed: Boolean = false

    override fun create(value: Any?, completion: hj1): hj1 {
        return ScheduleRequestLambda(scheduler, request, time, enabled, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as hj1) as ScheduleRequestLambda).invokeSuspend(s19.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // On resume the insert has already run, so the result is only checked and the insert is
        // not repeated.
        if (resumed) {
            zg.g0(result)
        } else {
            zg.g0(result)
            val store = scheduler.store
            val scheduled = ScheduledRequest(request.id, time, enabled)
            resumed = true
            val outcome = store.insert(scheduled, this)
            val suspended = al1.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return s19.a
    }
}
