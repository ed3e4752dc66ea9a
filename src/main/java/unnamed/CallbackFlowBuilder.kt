/*
 * A channel flow builder for callback-style producers. It runs the producer block, then rejects
 * any block that returns while its channel is still open for sending. create rebuilds the builder
 * with a new context, capacity or overflow policy while keeping the same block, so the close check
 * still applies after fusion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

class CallbackFlowBuilder<T>(
    val scope: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlowBuilder<T>(scope, context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        // A block that ends without closing the channel would leave its registered callback
        // running, so this case is turned into an error rather than finishing quietly.
        if (!scope.channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block." +
                        "\nOtherwise, a callback/listener may leak in case of external cancellation." +
                        "\nSee callbackFlow API documentation for the details."
            )
        }
    }

    /**
     * Operators such as buffer or flowOn rebuild the flow through this method.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        CallbackFlowBuilder(scope, context, capacity, onBufferOverflow)
}
