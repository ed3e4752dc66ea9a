package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation

/**
 * Animatable.animateTo with Kotlin's default mask (bit 2: initial velocity, bit 3: end block), called
 * with the caller's continuation.
 */
object Animations {
    @JvmStatic
    fun animateTo(animatable: AnimatableState, target: Float, spec: AnimationSpec<Float>, velocity: Any?, block: Any?, completion: Continuation<*>, mask: Int): Any? =
        suspendCall(completion) {
            animatable.animateTo(target, spec, if (mask and 4 == 0 && velocity is Float) velocity else animatable.velocity)
        }
}
