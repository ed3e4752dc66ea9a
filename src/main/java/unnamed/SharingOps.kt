/*
 * Turns a flow into a StateFlow shared in a scope, via kotlinx.coroutines' stateIn.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** kotlinx.coroutines' Flow.stateIn under the name the callers use. */
object SharingOps {
    /**
     * Reads initialValue until the flow first emits.
     */
    fun <T> shareAsState(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
