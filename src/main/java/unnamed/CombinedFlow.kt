package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

/**
 * kotlinx's combine of two flows under the name the callers use (MainViewModel, SuspendTaskLambda): each
 * pair of latest values goes through transform, a suspend lambda of arity 3 (both values and the
 * continuation).
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow private constructor(combined: Flow<Any?>) : Flow<Any?> by combined {
    constructor(first: Flow<*>, second: Flow<*>, transform: Function3<Any?, Any?, Continuation<Any?>, Any?>) :
        this(combine(first, second, transform as suspend (Any?, Any?) -> Any?))

    /**
     * kotlinx's combine of an array of flows (the favourites view model): kind 6 combines four flows through
     * a lambda of arity 5, kind 7 five flows through a lambda of arity 6 (the values and the continuation).
     */
    constructor(flows: Array<Flow<*>>, transform: Any, kind: Byte) : this(combine(flows.map { it as Flow<Any?> }) { v ->
        if (kind.toInt() == 6) {
            (transform as Function5<Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> as suspend (Any?, Any?, Any?, Any?) -> Any?)(v[0], v[1], v[2], v[3])
        } else {
            (transform as Function6<Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?> as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?)(v[0], v[1], v[2], v[3], v[4])
        }
    })

    /**
     * Kind 2 (the favourites view model): each value of the upstream goes through FlowOperator kind 4 with
     * the view model, which emits the chapters that gained new ones.
     */
    constructor(upstream: Flow<*>, payload: Any?, kind: Byte) : this(flow { upstream.collect(FlowOperator(this, payload, 4)) })
}
