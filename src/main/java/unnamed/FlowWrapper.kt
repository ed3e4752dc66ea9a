package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * kotlinx's map of a flow under the name MainViewModel uses: each value of flow goes through transform,
 * a suspend lambda of arity 2 (the value and the continuation).
 */
@Suppress("UNCHECKED_CAST")
class FlowWrapper(transform: Function2<Any?, Continuation<Any?>, Any?>, flow: Flow<*>) :
    Flow<Any?> by flow.map(transform as suspend (Any?) -> Any?)
