package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * kotlinx.coroutines' flow operators (kotlinx.coroutines.flow.FlowKt) under the name the callers use.
 */
public final class FlowOps {
    public static Flow distinctUntilChanged(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }

    /** Flow.collect() with no action: runs the flow for its effects. */
    public static Object collect(Flow flow, Continuation continuation) {
        return FlowKt.collect(flow, continuation);
    }

    /** transformLatest: each new value cancels the block still running for the one before. */
    public static Flow transform(Flow flow, Function3 block) {
        return FlowKt.transformLatest(flow, block);
    }

    /** map: each value is passed on as the block's result for it. */
    public static Flow mapEach(Flow flow, Function2 block) {
        return FlowKt.map(flow, block);
    }

    private FlowOps() {
    }
}
