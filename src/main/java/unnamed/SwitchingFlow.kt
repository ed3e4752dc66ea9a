/*
 * A cold flow over a mutable state flow. On each collection it wraps the downstream collector in a
 * TransformingCollector, with a mode byte picked from kind.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class SwitchingFlow(
    private val source: MutableStateFlow<Any?>,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kinds 0 and 1 each map to their own mode. Every other kind, including negative bytes,
        // shares one fallback mode.
        when (kind) {
            0.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                source.collect(TransformingCollector(collector, 0.toByte()))
            }
            1.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                source.collect(TransformingCollector(collector, 7.toByte()))
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                source.collect(TransformingCollector(collector, 20.toByte()))
            }
        }
    }
}
