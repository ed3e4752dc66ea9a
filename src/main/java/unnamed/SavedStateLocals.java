package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The composition's saved-state registry owner (compose-ui's LocalSavedStateRegistryOwner) under the name the callers use.
 */
public final class SavedStateLocals {
    public static final ProvidableCompositionLocal OWNER = AndroidCompositionLocals_androidKt.getLocalSavedStateRegistryOwner();

    private SavedStateLocals() {
    }
}
