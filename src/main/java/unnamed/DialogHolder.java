package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holds the dialog on show, or null. Written from its caller, BackgroundTaskCoroutine kind 17. */
public class DialogHolder {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
}
