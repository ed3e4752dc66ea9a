package unnamed

import androidx.compose.ui.layout.RulerScope

/** The packed IntSize of a RulerScope's coordinates (width in the high 32 bits), for Java callers. */
object RulerSizes {
    @JvmStatic
    fun size(scope: RulerScope): Long = scope.coordinates.size.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }
}
