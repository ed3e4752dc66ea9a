/*
 * Depending on which constructor is used, this collector does one of two jobs, and each job shares
 * its Ref with the caller. The (state, downstream) form turns a stream of NetworkStatus values
 * into one Unit each time the status goes from Offline to Online, keeping the last status in the
 * Ref. The (downstream, state) form forwards values unchanged and puts any throwable from
 * downstream into the Ref.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityFlowCollector private constructor(val kind: Byte,
                                                    val state: Ref.ObjectRef<Any?>,
                                                    val downstream: FlowCollector<Any?>) :
        FlowCollector<Any?> {

    constructor(state: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) :
            this(1, state, downstream)

    constructor(downstream: FlowCollector<Any?>, state: Ref.ObjectRef<Any?>) :
            this(0, state, downstream)

    // Emits once each time the status goes from offline back to online.
    suspend fun collectConnectivity(m: NetworkStatus) {
        if (state.element == NetworkStatus.Offline && m == NetworkStatus.Online) {
            downstream.emit(Unit)
        }
        // The Ref is written after the check so the next value is compared with the previous
        // status; while it still holds null, nothing is emitted.
        state.element = m
    }

    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Remembers a failure thrown downstream before passing it on.
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    state.element = e
                    throw e
                }
            }
            else -> collectConnectivity(value as NetworkStatus)
        }
    }
}
