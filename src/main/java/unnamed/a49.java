package unnamed;

import androidx.compose.ui.util.MathHelpersKt;

/** compose-ui-util's lerp (androidx.compose.ui.util.MathHelpersKt) under the name the callers use. */
public final class a49 {
    private a49() {
    }

    public static float r(float start, float stop, float fraction) {
        return MathHelpersKt.lerp(start, stop, fraction);
    }
}
