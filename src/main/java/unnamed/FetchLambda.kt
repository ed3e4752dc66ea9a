package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * kotlinx.coroutines' `flow { }` builder under the name ActionDispatcher kind 15 uses (kind 3): a cold flow
 * whose body is the given suspend block, run with the collector as its receiver.
 */
@Suppress("UNCHECKED_CAST")
class FetchLambda(block: Function2<*, *, *>, kind: Byte) :
    Flow<Any?> by flow(block as suspend FlowCollector<Any?>.() -> Unit)
