package unnamed.flowop

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** compose-animation's Animatable(Float) under the name FlowOperator kind 15 uses (b). */
object AnimatableBuilder {
    @JvmStatic
    fun b(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
