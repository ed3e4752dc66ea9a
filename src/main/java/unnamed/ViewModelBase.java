package unnamed;

import androidx.lifecycle.ViewModel;

/** lifecycle's ViewModel under the name its app subclasses use (viewModelScope, Koin's viewModel). */
public abstract class ViewModelBase extends ViewModel {
}
