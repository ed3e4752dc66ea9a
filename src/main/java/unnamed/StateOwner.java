package unnamed;

import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The view model DispatchFunction2 kind 1 is bound to: its state and the observing job (nothing in the
 * files constructs that kind).
 */
public abstract class StateOwner extends ViewModel {
    public MutableStateFlow state;
    public Job job;
}
