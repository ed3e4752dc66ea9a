/*
 * Animates the Dp held by client to threshold, using the animation spec from config, and suspends
 * until animateTo finishes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class FloatSuspendTask(
    private val client: Animatable<Dp, AnimationVector1D>,
    private val threshold: Float,
    private val config: SwipeConfig,
    val variant: Byte,
) {
    suspend fun CoroutineScope.invoke() {
        client.animateTo(Dp(threshold), config.animationSpec)
    }
}
