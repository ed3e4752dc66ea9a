package unnamed.flowop

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

/** compose-animation's easings under the name FlowOperator kind 15 uses: d = LinearEasing. */
object Easings {
    @JvmField val d: Easing = LinearEasing
}
