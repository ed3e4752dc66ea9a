package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

/** The label colour of NavigationBarItems.NavigationTab (kind 0): the current value of the animated content colour. */
class yt(@JvmField val color: State<*>, @JvmField val kind: Byte) : ColorProducer {
    override fun invoke(): Color = color.value as Color
}
