package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * kotlinx.coroutines' `onEach` under the name ActionDispatcher kind 15 uses (kind 2): the source's values,
 * each first handed to the action.
 */
@Suppress("UNCHECKED_CAST")
class FlowBuilder(source: Flow<*>, action: Function2<*, *, *>, kind: Byte) :
    Flow<Any?> by (source as Flow<Any?>).onEach(action as suspend (Any?) -> Unit)
