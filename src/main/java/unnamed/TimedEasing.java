/*
 * Animation curve defined by its value and velocity at an elapsed time, plus a duration for a
 * given start, target and velocity.
 */
package unnamed;

public interface TimedEasing extends SpecFactory {
    float valueAt(float initial, float target, float initialVelocity, long elapsedTime);

    long durationFor(float initialValue, float targetValue, float initialVelocity);

    float velocityAt(float initial, float target, float initialVelocity, long elapsedTime);

    @Override
    default VectorSpec createAnimation(AnimationContext context) {
        // The context is not consulted; the spec simply wraps this easing.
        return new ObjectHolder(this);
    }

    default float evaluate(float initialValue, float targetValue, float velocity) {
        // Gives the value reached once the duration from durationFor has elapsed.
        return this.valueAt(initialValue, targetValue, velocity, this.durationFor(initialValue, targetValue, velocity));
    }
}
