/*
 * Animates from the owner's current offset toward the target anchor's offset, handing the value
 * box to a DragCallback.
 */
package unnamed

class ScaleAnimationJob(
    private val owner: SwipeState,
    private val startValue: Float,
    private val easing: EasingSpec
) {

    suspend fun run(
        result: DragHandle,
        animator: AnchorSet,
        target: AnchorValue
    ) {
        val finalValue = animator.offsetOf(target)
        // A NaN anchor offset ends the job with no animation.
        if (finalValue.isNaN()) {
            return
        }

        val velocityRef = FloatBox()
        // A NaN current value is replaced by 0, so the animation then starts from zero.
        velocityRef.value =
            if ((owner.store.offset as DensityProvider).currentValue().isNaN()) 0f else (owner.store.offset as DensityProvider).currentValue()

        VelocityCalculator.animate(
            velocityRef.value,
            finalValue,
            startValue,
            easing,
            DragCallback(result, velocityRef, 1)
        )
    }
}
