/*
 * Shares a flow in the given scope as a StateFlow through kotlinx's stateIn. It holds initialValue
 * until upstream emits, and started decides when upstream collection begins and ends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines' flow operators (FlowKt) under the name the callers use. */
public final class FlowOperators {
    private FlowOperators() {
    }

    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }
}
