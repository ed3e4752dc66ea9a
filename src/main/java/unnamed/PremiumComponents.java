package unnamed;

import androidx.compose.runtime.Composer;

/**
 * The composable TypedCombiner's restart lambda recomposes under this name. Its body is not in the
 * files: it emits nothing.
 */
public final class PremiumComponents {
    private PremiumComponents() {
    }

    public static void renderSpacer(int changed, Composer composer) {
    }

    // settab: SwitchLambda2 kinds 20 and 21's badge and caption: their bodies are not in the files; they emit nothing.
    public static void badge(String text, ColorBox color, androidx.compose.ui.Modifier modifier, Composer composer, int changed, int defaults) {
    }

    public static void caption(String text, Composer composer, int changed) {
    }
}
