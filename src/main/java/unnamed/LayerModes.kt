/*
 * Maps an int code to a graphics layer's compositing strategy.
 */
package unnamed

import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope

/** GraphicsLayerScope's compositing strategy, which Java callers cannot set directly. */
object LayerModes {
    @JvmStatic
    fun setMode(scope: GraphicsLayerScope, mode: Int) {
        // 1 gives Offscreen, 2 gives ModulateAlpha, and any other value, including 0, gives Auto.
        scope.compositingStrategy = when (mode) {
            1 -> CompositingStrategy.Offscreen
            2 -> CompositingStrategy.ModulateAlpha
            else -> CompositingStrategy.Auto
        }
    }
}
