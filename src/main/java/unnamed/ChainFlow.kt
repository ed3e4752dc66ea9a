/*
 * A cold flow over a state flow. Each collection subscribes to the source and passes every value
 * through a wrapping collector, and kind decides which wrapper is used.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class ChainFlow(
    private val source: StateFlow<Any?>,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 wraps the downstream collector in a TransformingCollector. Any other kind uses a
        // FlowOperator with a FlagHolder created for this call, so concurrent or repeated
        // collections never share a flag.
        when (kind) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                source.collect(TransformingCollector(collector, 6.toByte()))
            }
            else -> {
                val flag = FlagHolder()
                @Suppress("UNCHECKED_CAST")
                source.collect(FlowOperator(flag, collector, 18.toByte()))
            }
        }
    }
}
