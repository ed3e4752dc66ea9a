// Stand-in for material-ripple's private DefaultTweenSpec (RippleKt): not reachable here.
package unnamed.flowop

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

/** a = the state layer's default spec: 15 ms, no delay, linear. */
object RippleSpecs {
    @JvmField val a: TweenSpec<Float> = TweenSpec(15, 0, LinearEasing)
}
