@file:JvmName("ColorMath")

package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp as lerpColor

/**
 * Hands on to Compose's Color lerp for colors passed as their packed Long values.
 */
fun lerp(start: Long, stop: Long, fraction: Float): Long =
    lerpColor(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()
