package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec

/**
 * compose-animation's fadeIn/fadeOut from zero alpha (`mask` is the callers' defaults mask: the
 * initial/target alpha is left at 0).
 */
object FadeTransitions {
    @JvmStatic
    fun fadeIn(spec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition =
        androidx.compose.animation.fadeIn(spec)

    @JvmStatic
    fun fadeOut(spec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition =
        androidx.compose.animation.fadeOut(spec)
}
