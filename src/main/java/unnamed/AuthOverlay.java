package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

/** Lifecycle's viewModelScope and kotlinx.coroutines' launchIn under the merged name ScreenViewModel uses (as Resources2). */
public final class AuthOverlay {
    private AuthOverlay() {
    }

    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return Resources2.viewModelScope(viewModel);
    }

    public static Job launchIn(Flow flow, CoroutineScope scope) {
        return Resources2.launchIn(flow, scope);
    }
}
