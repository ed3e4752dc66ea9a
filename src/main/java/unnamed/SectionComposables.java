package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composable TypedCombiner's restart lambda recomposes under this name. Its body is not in the
 * files: it emits nothing.
 */
public final class SectionComposables {
    private SectionComposables() {
    }

    public static void SectionContent(int changed, Composer composer) {
    }
}
