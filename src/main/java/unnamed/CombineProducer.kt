package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow

/**
 * The producer CombineFlowsLambda launches for each flow. Its body is not in the files; what the receive loop
 * there needs: every value of flows[index] goes into the channel with its index, and the last producer to end
 * closes the channel (the loop ends when the channel is closed and empty).
 */
class CombineProducer(
    private val flows: Array<Flow<*>>,
    private val index: Int,
    private val producerCount: AtomicInteger,
    private val channel: Channel<IndexedValue<Any?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            flows[index].collect { channel.send(IndexedValue(index, it)) }
        } finally {
            if (producerCount.decrementAndGet() == 0) channel.close()
        }
    }
}
