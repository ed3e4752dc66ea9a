package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composable TypedCombiner's restart lambda recomposes under this name. Its body is not in the
 * files: it emits nothing.
 */
public final class PlanDetailsComposables {
    private PlanDetailsComposables() {
    }

    public static void PlanDetailsContent(int changed, Composer composer) {
    }
}
