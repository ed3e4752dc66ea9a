/*
 * Animates a float from the owner's current offset to the position the target gives for a value,
 * passing each frame's value and velocity to the collector through dragTo.
 */
package unnamed

class AnimatedFloatCollector(
    val owner: AnimatedState,
    val speed: Float
) : suspend (FloatCollector, FloatTarget, Any?) -> Unit {

    override suspend fun invoke(
        collector: FloatCollector,
        target: FloatTarget,
        value: Any?
    ) {

        val duration =
            target.positionOf(value)

        // When the target yields NaN for this value, no animation starts.
        if (duration.isNaN()) {
            return
        }

        // A NaN offset is treated as 0f, so the animation then starts from zero.
        val density =
            if (owner.offset.floatValue.isNaN()) 0f
            else owner.offset.floatValue

        // Last value reported by the running animation
        var lastVelocity = density

        val spec = owner.settings.animation.spec

        VelocityCalculator.animate(
            density,
            duration,
            speed,
            spec
        ) { current, velocity ->
            collector.dragTo(current, velocity)
            lastVelocity = current
        }
    }
}
