package unnamed;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;

/**
 * compose-animation's enter/exit transitions (EnterExitTransitionKt) under the name the callers use:
 * g is fadeIn, h is fadeOut, from/to alpha 0 (the library's default; mask is the callers' defaults mask).
 */
public final class dk2 {
    private dk2() {
    }

    public static EnterTransition g(FiniteAnimationSpec spec, int mask) {
        return EnterExitTransitionKt.fadeIn(spec, 0.0f);
    }

    public static ExitTransition h(FiniteAnimationSpec spec, int mask) {
        return EnterExitTransitionKt.fadeOut(spec, 0.0f);
    }
}
