/*
 * Collects mutableState through a TransformingCollector that wraps the downstream collector.
 * Variant 0 passes it 3, variant 1 passes 4, and any other value passes 5.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class StateCollector2(
    private val mutableState: MutableStateFlow<Any?>,
    private val variant: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        mutableState.collect(TransformingCollector(collector, when (variant.toInt()) {
            0 -> 3
            1 -> 4
            else -> 5
        }))
    }
}
