package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;

/**
 * compose-ui's composition locals under the name the callers use (DENSITY = LocalDensity).
 */
public final class UiLocals {
    public static final ProvidableCompositionLocal DENSITY = CompositionLocalsKt.getLocalDensity();

    private UiLocals() {
    }
}
