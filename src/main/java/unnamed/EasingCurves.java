package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/**
 * Compose's easing curves under the names the callers use.
 */
public final class EasingCurves {
    public static final Easing standard = EasingKt.getFastOutSlowInEasing();
    public static final Easing LINEAR = EasingKt.getLinearEasing();

    private EasingCurves() {
    }
}
