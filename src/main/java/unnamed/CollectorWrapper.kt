/*
 * Collects a flow built from action with a collector that calls body, suspending until collection
 * finishes. create must run before invokeSuspend because it stores the value it gets as scope, and
 * invokeSuspend casts that to zk1 for the collector; invoke performs both steps in order on a new
 * instance. The two kind branches differ only in the byte, 0 or 1, that they pass to wd. started
 * keeps a resumed run from building and collecting a second flow.
 */
package unnamed

import kotlin.coroutines.Continuation as hj1

/**
 * Suspend lambda that collects the flow derived from [action] with a collector calling [body];
 * [kind] is handed on to the collector.
 */
@Suppress("UNCHECKED_CAST")
class CollectorWrapper(
    val action: ia3<*>,
    val body: ya3<*, *, *>,
    completion: hj1<Any?>?,
    val kind: Byte,
) : t78(2, completion), ya3<Any?, Any?, Any?> {
    var started = false
    /**
     * Set only by create from its value argument; invokeSuspend throws ClassCastException if it is
     * not a zk1 when collection starts.
     */
    var scope: Any? = null

    /**
     * Any kind other than 0 is turned into 1 in the new instance.
     */
    override fun create(value: Any?, completion: hj1<*>): hj1<s19> {
        val continuation = completion as hj1<Any?>
        when (kind.toInt()) {
            0 -> {
                val body = this.body
                val wrapper = CollectorWrapper(action, body, continuation, 0)
                wrapper.scope = value
                return wrapper
            }

            else -> {
                val body = this.body
                val wrapper = CollectorWrapper(action, body, continuation, 1)
                wrapper.scope = value
                return wrapper
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = s19.a
        val coroutineScope = p1 as zk1
        val continuation = p2 as hj1<*>
        return when (kind.toInt()) {
            0 -> (create(coroutineScope, continuation) as CollectorWrapper).invokeSuspend(done)
            else -> (create(coroutineScope, continuation) as CollectorWrapper).invokeSuspend(done)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = s19.a
        val body = this.body
        val action = this.action
        val suspended = al1.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val collectorScope = scope as zk1
                    // A new pu6 is made for each run, so no two runs share the collector's state.
                    val latest = pu6()
                    val flow = yf1.E(action)
                    val collector = wd(latest, collectorScope, body, 0.toByte())
                    started = true
                    // The collector gets this continuation; if the call suspends, the run finishes
                    // later through the started path.
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            else -> {
                if (started) {
                    zg.g0(result)
                } else {
                    zg.g0(result)
                    val collectorScope = scope as zk1
                    val latest = pu6()
                    val flow = yf1.E(action)
                    val collector = wd(latest, collectorScope, body, 1.toByte())
                    started = true
                    if (flow.a(collector, this) === suspended) {
                        return suspended
                    }
                }
                return done
            }
        }
    }
}
