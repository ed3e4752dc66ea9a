package unnamed;

import androidx.compose.animation.core.FloatSpringSpec;
import androidx.compose.animation.core.Spring;

/**
 * Compose's spring (FloatSpringSpec from a damping ratio and a stiffness) under the name the caller
 * uses; e gives its value at a play time.
 */
public final class g23 {
    public final FloatSpringSpec spec;

    public g23(float dampingRatio, float stiffness) {
        this.spec = new FloatSpringSpec(dampingRatio, stiffness, Spring.DefaultDisplacementThreshold);
    }

    public final float e(float initialValue, float targetValue, float initialVelocity, long playTimeNanos) {
        return this.spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity);
    }
}
