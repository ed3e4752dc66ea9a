package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.unit.Dp

/**
 * A swipe's settings as FloatSuspendTask reads them: the spec its Dp offset animates with. Written from
 * that caller (SwitchTask kind 28 hands it to a SwipeHandler); only the member read.
 */
interface SwipeConfig {
    val animationSpec: AnimationSpec<Dp>
}
