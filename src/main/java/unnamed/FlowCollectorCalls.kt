package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/*
 * kotlinx.coroutines' FlowCollector, ProducerScope and SendChannel calls in the shape the Java-shaped
 * suspend-lambda bodies of this package make them: the caller's continuation is passed in, and the call
 * returns its result or COROUTINE_SUSPENDED (resuming that continuation later).
 */

/** FlowCollector as the callers use it, without a type argument (a file imports it under their name). */
typealias AnyFlowCollector = FlowCollector<Any?>

fun FlowCollector<Any?>.emit(value: Any?, completion: Continuation<*>): Any? = suspendCall(completion) { emit(value) }

/** The producer coroutine's channel (ProducerScope.channel), which the callers name `sink`. */
val ProducerScope<Any?>.sink: SendChannel<Any?>
    get() = channel

/** SendChannel.send with the continuation first, as the callers pass it. */
fun SendChannel<Any?>.send(completion: Continuation<*>, element: Any?): Any? = suspendCall(completion) { send(element) }
