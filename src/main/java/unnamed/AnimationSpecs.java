/*
 * Chooses how an Animatable moves to a new target when a user interaction starts or ends, using
 * three tween specs built once at class load. animateSpec picks a spec from the newest interaction
 * or, if that is null, from the one that just ended, and then either animates or snaps to the
 * target. Its return value follows the Kotlin suspend convention: COROUTINE_SUSPENDED is handed
 * straight back to the caller, otherwise Unit. spring adapts Compose's default-argument mask so
 * callers can leave out any of its three parameters.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.interaction.DragInteraction;
import androidx.compose.foundation.interaction.FocusInteraction;
import androidx.compose.foundation.interaction.HoverInteraction;
import androidx.compose.foundation.interaction.Interaction;
import androidx.compose.foundation.interaction.PressInteraction;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class AnimationSpecs {
    public static final TweenSpec fastSpec;
    public static final TweenSpec expandSpec;
    public static final TweenSpec shrinkSpec;

    static {
        // Shared by expandSpec and shrinkSpec; the control points (0.4, 0) and (0.6, 1) mirror
        // each other around the centre, giving an ease-in-out curve, while fastSpec moves
        // linearly.
        CubicBezierEasing cubicBezierEasing = new CubicBezierEasing(0.4f, 0.0f, 0.6f, 1.0f);
        // Durations are in milliseconds with no start delay: 120 ms when an interaction begins,
        // 150 ms to expand after a press, drag or focus ends, and 120 ms to shrink after a hover
        // ends.
        fastSpec = new TweenSpec(120, 0, EasingCurves.LINEAR);
        expandSpec = new TweenSpec(150, 0, cubicBezierEasing);
        shrinkSpec = new TweenSpec(120, 0, cubicBezierEasing);
    }

    /**
     * Callers inside a suspend state machine must pass a COROUTINE_SUSPENDED result on unchanged.
     * Example: event null and prevEvent a HoverInteraction.Enter, so hover just ended, selects
     * shrinkSpec, a 120 ms eased tween.
     */
    public static final Object animateSpec(final Animatable animator, final float targetValue, Interaction prevEvent, Interaction event, Continuation3 continuation3) {
        TweenSpec animationSpec;
        // A non-null event takes priority over prevEvent: press, drag start, hover enter and focus
        // use the fast linear tween, and any other interaction type snaps.
        if (event != null) {
            if (event instanceof PressInteraction.Press || (event instanceof DragInteraction.Start) || (event instanceof HoverInteraction.Enter) || (event instanceof FocusInteraction.Focus)) {
                animationSpec = fastSpec;
            } else {
                animationSpec = null;
            }
        } else if (prevEvent != null) {
            if (prevEvent instanceof PressInteraction.Press || (prevEvent instanceof DragInteraction.Start)) {
                animationSpec = expandSpec;
            } else if (prevEvent instanceof HoverInteraction.Enter) {
                animationSpec = shrinkSpec;
            } else if (prevEvent instanceof FocusInteraction.Focus) {
                animationSpec = expandSpec;
            } else {
                animationSpec = null;
            }
        } else {
            animationSpec = null;
        }

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A null spec means neither event matched, so the value jumps straight to the target
        // without any animation.
        if (animationSpec != null) {
            Object invokeSuspend = AnimatableValue.animateTo(animator, DpBox.of(targetValue), animationSpec, null, continuation3, 12);
            if (invokeSuspend == coroutineSingletons) {
                return invokeSuspend;
            }
        } else {
            // The snap result is checked for suspension in the same way as the animateTo result
            // above.
            Object invokeSuspend2 = animator.snapTo(DpBox.of(targetValue), continuation3);
            if (invokeSuspend2 == coroutineSingletons) {
                return invokeSuspend2;
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Compose's spring(dampingRatio, stiffness, visibilityThreshold) with Kotlin's defaults mask:
     * bit 0 takes the default damping ratio (1, no bounce), bit 1 the default stiffness (1500),
     * bit 2 no visibility threshold.
     */
    public static <T> SpringSpec<T> spring(float dampingRatio, float stiffness, T visibilityThreshold, int mask) {
        // Example: spring(0.5f, 200f, t, 2) keeps damping 0.5, replaces 200 with 1500 and keeps t,
        // because only bit 1 of the mask is set.
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1.0f : dampingRatio, (mask & 2) != 0 ? 1500.0f : stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }
}
