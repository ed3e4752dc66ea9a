package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * kotlinx.coroutines' flow operators (kotlinx.coroutines.flow.FlowKt) under the name the callers use.
 */
public final class FlowOps {
    public static Flow distinctUntilChanged(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    private FlowOps() {
    }
}
