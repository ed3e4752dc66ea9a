package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collector that hands each value to its callback (kind 13 of a merged lambda class; CoroutineTask kinds 6, 22). */
@Suppress("UNUSED_PARAMETER")
class CollectAction(val callback: (Any?) -> Unit, kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        callback(value)
    }
}
