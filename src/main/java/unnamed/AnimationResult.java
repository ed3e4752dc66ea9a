/*
 * Immutable pair of the final AnimationState and the AnimationEndReason that ended the animation;
 * toString prints the reason first.
 */
package unnamed;

import androidx.compose.animation.core.AnimationEndReason;

public final class AnimationResult {
    public final AnimationState endState;

    @Override
    public final String toString() {
        String text1;
        text1 = "AnimationResult(endReason=" + endReason + ", endState=" + endState + ")";
        return text1;
    }

    public AnimationResult(AnimationState endState, AnimationEndReason endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    public final AnimationEndReason endReason;
}
