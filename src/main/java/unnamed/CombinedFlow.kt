package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * kotlinx's combine of two flows under the name the callers use (MainViewModel, SuspendTaskLambda): each
 * pair of latest values goes through transform, a suspend lambda of arity 3 (both values and the
 * continuation).
 */
@Suppress("UNCHECKED_CAST")
class CombinedFlow(first: Flow<*>, second: Flow<*>, transform: Function3<Any?, Any?, Continuation<Any?>, Any?>) :
    Flow<Any?> by combine(first, second, transform as suspend (Any?, Any?) -> Any?)
