/*
 * Treats a nonzero fraction as visible and gives an alpha that jumps between 0 and 1 until
 * animating is set, then follows the Animatable. Each updateAlpha call either animates with
 * MotionSpecs.visibility or snaps and sets animating from whether progress is nonzero. So calls
 * made before progress turns nonzero only snap.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

class VisibilityAnimator(val host: VisibilityHost) {
    val visibleState = mutableStateOf(false)
    val fraction = mutableFloatStateOf(0f)
    val progress = mutableFloatStateOf(0f)

    val animatable = Animatable(0f, Float.VectorConverter)
    val derivedVisible = derivedStateOf { fraction.floatValue != 0f }
    val targetVisible = derivedStateOf { progress.floatValue != 0f }
    val animating = mutableStateOf(false)

    val alpha: Float
        get() = if (animating.value) animatable.value
        else if (isVisible) 1f else 0f

    val isVisible: Boolean
        get() = derivedVisible.value

    suspend fun updateAlpha() {
        val target = if (isVisible) 1f else 0f
        if (animating.value) {
            animatable.animateTo(target, MotionSpecs.visibility)
        } else {
            animatable.snapTo(target)
            animating.value = targetVisible.value
        }
    }
}
