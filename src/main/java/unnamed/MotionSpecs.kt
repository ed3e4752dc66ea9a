package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** The animation spec of VisibilityAnimator's alpha: the files give none, so Compose's default spring. */
object MotionSpecs {
    val visibility: AnimationSpec<Float> = spring()
}
