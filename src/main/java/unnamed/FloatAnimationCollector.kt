package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate

/**
 * Animates a value from zero to [maxValue] with [spec], handing each frame to [target].
 */
class FloatAnimationCollector(
    val maxValue: Float,
    val spec: AnimationSpec<Float>,
    val target: AnimationTarget
) : suspend (TargetScope) -> Unit {
    /**
     * The animation always starts from zero, never from a previous value.
     */
    override suspend fun invoke(scope: TargetScope) {
        animate(0f, maxValue, animationSpec = spec, block = AnimationStep(target, scope, 21))
    }
}
