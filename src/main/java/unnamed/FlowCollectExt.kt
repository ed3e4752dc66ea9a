package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/** Flow.collect, called with the caller's continuation (the Java-shaped suspend-lambda bodies pass `this`). */
fun <T> Flow<T>.collect(collector: FlowCollector<T>, completion: Continuation<*>): Any? =
    suspendCall(completion) { collect(collector) }
