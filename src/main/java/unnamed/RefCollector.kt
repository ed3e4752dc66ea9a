package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * CoroutineTask kind 6's collector (kind 5 of a merged lambda class): its body is not in the files; from its
 * arguments it keeps the latest value in ref and hands it on to action.
 */
@Suppress("UNUSED_PARAMETER")
class RefCollector(val ref: ValueRef, val action: FlowCollector<Any?>, kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        ref.element = value
        action.emit(value)
    }
}
