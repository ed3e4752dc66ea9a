package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring

/** The default spring spec of an anchored-state animation. */
object DefaultAnimationSpec {
    val INSTANCE: AnimationSpec<Float> = spring()
}
