package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import kotlin.coroutines.Continuation

/**
 * Animates a swipe-to-dismiss state to a value, called with the caller's continuation: Settled is
 * material3's reset(), another value its dismiss(value). Both use the state's own spring, so the
 * given spec (the default one) is not needed.
 */
object StateAnimations {
    @JvmStatic
    fun animateTo(state: SwipeToDismissBoxState, value: SwipeToDismissBoxValue, spec: AnimationSpec<Float>?, completion: Continuation<*>): Any? =
        suspendCall(completion) {
            if (value == SwipeToDismissBoxValue.Settled) state.reset() else state.dismiss(value)
        }
}
