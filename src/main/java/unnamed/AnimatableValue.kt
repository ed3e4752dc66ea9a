package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.spring
import kotlin.coroutines.Continuation

/**
 * Animatable.animateTo with Kotlin's default mask (bit 1: spec, bit 2: initial velocity, bit 3: end
 * block), called with the caller's continuation. The end block is never given by the callers.
 */
object AnimatableValue {
    @JvmStatic
    fun <T, V : AnimationVector> animateTo(animatable: Animatable<T, V>, target: T, spec: AnimationSpec<T>?, velocity: T?, completion: Continuation<*>, mask: Int): Any? =
        suspendCall(completion) {
            animatable.animateTo(
                target,
                if (mask and 2 == 0 && spec != null) spec else spring(),
                if (mask and 4 == 0 && velocity != null) velocity else animatable.velocity
            )
        }

    @JvmStatic
    fun <T, V : AnimationVector> animateToWithDefaults(animatable: Animatable<T, V>, target: T, spec: AnimationSpec<T>?, velocity: T?, completion: Continuation<*>, mask: Int): Any? =
        animateTo(animatable, target, spec, velocity, completion, mask)
}
