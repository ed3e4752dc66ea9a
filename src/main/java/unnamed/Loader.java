package unnamed;

import androidx.lifecycle.ViewModel;
import java.util.HashMap;
import kotlin.jvm.functions.Function2;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The downloads view model as ActionDispatcher kind 15 (its handleIntent, ComposeUtils' reference on t82)
 * reads it: the screen state, the watch jobs by item key, the selected ids, the expanded keys and the
 * one-off effects. The view model's class is not in the files: only these members.
 */
public abstract class Loader extends ViewModel {
    public final HashMap jobs = new HashMap();
    public final MutableStateFlow selection = StateFlowKt.MutableStateFlow(ExtensionsKt.persistentSetOf());
    public final MutableStateFlow expanded = StateFlowKt.MutableStateFlow(ExtensionsKt.persistentSetOf());
    public final Channel effects = ChannelKt.Channel(-2, BufferOverflow.SUSPEND, null);
    public StateFlow uiState;

    /** Launches one of the screen's jobs in the view model's scope. */
    public static Job launchWith(Loader loader, Function2 job) {
        return CoroutineBuildersKt.launch(Resources2.viewModelScope(loader), null, null, job, 3);
    }
}
