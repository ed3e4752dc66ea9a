package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * kotlinx's flow operator between MainViewModel's map and combine, under the name the caller uses: a flow
 * in, the same values out without repeats (FlowKt.distinctUntilChanged).
 */
public final class FlowBuilders {
    private FlowBuilders() {
    }

    public static Flow flowOf(Flow flow) {
        return FlowKt.distinctUntilChanged(flow);
    }
}
