/*
 * Combines several flows. One CombineProducer is launched per flow with its index, a shared
 * counter and a shared channel of indexed values, and the newest value is kept for each index.
 * Once every flow has delivered at least once, each batch received from the channel triggers the
 * combiner, either on the live array of latest values or on a copy in the array from
 * arrayProvider. Collection ends when the channel reports closed or failed.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class CombineFlowsLambda(
    private val flows: Array<Flow<*>>,
    private val arrayProvider: Function0<Array<Any?>?>,
    private val combiner: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
    private val context: FlowCollector<Any?>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val size = flows.size
        if (size == 0) {
            return
        }
        // Slots that have not received a value yet hold EmptyMarker
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(EmptyMarker, 0, size)
        // The channel buffers up to one pending value per flow.
        val flowChannel = Channel<IndexedValue<Any?>>(size)
        // Every producer receives this same counter, which starts at the number of flows.
        val producerCount = AtomicInteger(size)
        var i = 0
        while (true) {
            if (i >= size) break
            scope.launch(block = CombineProducer(flows, i, producerCount, flowChannel))
            i++
        }
        val seenFlags = ByteArray(size)
        // Batch counter; a flow delivering twice within one batch ends the batch
        var epoch: Byte = 0
        // This counts the slots still holding EmptyMarker; with 3 flows, the combiner runs only
        // after three distinct indexes have delivered.
        var remaining = size
        while (true) {
            ++epoch
            // getOrNull yields null once the channel is closed, and that ends the whole collection
            // loop.
            var signal = flowChannel.receiveCatching().getOrNull() ?: break
            while (true) {
                val idx = signal.index
                val previous = latestValues[idx]
                latestValues[idx] = signal.value
                if (previous === EmptyMarker) --remaining
                // For buffered values from indexes 0, 1, 0, the second value for 0 is stored and
                // then the batch ends, so the combiner runs before anything further is read.
                if (seenFlags[idx] == epoch) break
                seenFlags[idx] = epoch
                // tryReceive does not suspend, so an empty channel also ends the batch.
                signal = flowChannel.tryReceive().getOrNull() ?: break
            }
            if (remaining == 0) {
                val results = arrayProvider.invoke()
                if (results == null) {
                    // With no provided array, the combiner receives latestValues itself, which
                    // later batches go on overwriting.
                    combiner.invoke(context, latestValues)
                } else {
                    // copyInto requires results to hold at least size elements.
                    latestValues.copyInto(results)
                    combiner.invoke(context, results)
                }
            }
        }
    }
}
