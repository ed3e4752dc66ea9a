package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec

/**
 * compose-animation's tween() under the name the callers use; `mask` is the callers' defaults mask
 * (an unset easing means the library's FastOutSlowInEasing).
 */
object ContextCombiner {
    @JvmStatic
    fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing? = null, mask: Int = 0): TweenSpec<T> =
        androidx.compose.animation.core.tween(durationMillis, delayMillis, easing ?: FastOutSlowInEasing)

    // tc: the same under the name TypedCombiner kind 20 uses
    @JvmStatic
    fun <T> F(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> = tween(durationMillis, delayMillis, easing, mask)

    // explore2: a: animateContentSize's own default spec (FilterPanel's sections column)
    @JvmField
    val a: androidx.compose.animation.core.FiniteAnimationSpec<androidx.compose.ui.unit.IntSize> =
        androidx.compose.animation.core.spring(
            stiffness = androidx.compose.animation.core.Spring.StiffnessMediumLow,
            visibilityThreshold = androidx.compose.ui.unit.IntSize(1, 1),
        )
}
