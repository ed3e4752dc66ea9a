package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A loader's state holder as FlowOperator kinds 14 and 23 use it: e is its state (ow5.a while
 * nothing is loaded), g the running load, d starts a load. Its class is in no file, so only these
 * members are here; d's body is not in the files either, so it starts nothing.
 */
public final class kw5 {
    public final MutableStateFlow<Object> e = StateFlowKt.MutableStateFlow(ow5.a);
    public Job g;

    public final void d(boolean force) {
    }
}
