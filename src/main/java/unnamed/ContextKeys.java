package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * The composition local read by LambdaHandler kind 3: Compose's LocalContext.
 */
public final class ContextKeys {
    public static final CompositionLocal value = AndroidCompositionLocals_androidKt.getLocalContext();

    private ContextKeys() {
    }
}
