package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Runs a suspend block on a continuation the caller holds (the Java-shaped suspend-lambda bodies pass
 * `this`): returns its result, or COROUTINE_SUSPENDED and resumes the continuation later.
 */
@Suppress("UNCHECKED_CAST")
fun <T> suspendCall(completion: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<T>)
