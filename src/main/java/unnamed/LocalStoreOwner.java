package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

/**
 * lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the name the callers use: current(composer) is its
 * current owner (null when none is provided), INSTANCE.provides(owner) provides one.
 */
public final class LocalStoreOwner {
    public static final LocalViewModelStoreOwner INSTANCE = LocalViewModelStoreOwner.INSTANCE;

    private LocalStoreOwner() {
    }

    public static ViewModelStoreOwner current(Composer composer) {
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }
}
