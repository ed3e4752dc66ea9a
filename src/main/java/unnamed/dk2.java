package unnamed;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.animation.core.TwoWayConverter;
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

    // dsheet: scaleIn/scaleOut (the chapter sheet's pairs; TransformOrigin left at its default, the centre) and the
    // IntOffset converter of the slide transitions.
    public static final TwoWayConverter a = VectorConvertersKt.getVectorConverter(IntOffset.Companion);

    public static EnterTransition i(FiniteAnimationSpec spec, float initialScale, long transformOrigin, int mask) {
        return SheetTransitions.scaleIn(spec, initialScale);
    }

    public static ExitTransition j(FiniteAnimationSpec spec, float targetScale, long transformOrigin, int mask) {
        return SheetTransitions.scaleOut(spec, targetScale);
    }
}
