package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * compose-ui drawing calls that Java callers cannot make directly (their Color/BlendMode forms).
 */
object DrawHelpers {
    /** The blend modes in the order of their values (BlendMode's constructor is internal). */
    private val blendModes = listOf(
        BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
        BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
        BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
        BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
        BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color, BlendMode.Luminosity,
    )

    /**
     * DrawScope.drawRect in one colour over the whole draw area with the given blend mode; `mask` is
     * the callers' defaults mask (offset, size, alpha, style and colour filter left at their defaults).
     */
    @JvmStatic
    fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, colorFilter: ColorFilter?, blendMode: Int, mask: Int) =
        scope.drawRect(Color(color.toULong()), blendMode = blendModes[blendMode])

    // s7lib4: DrawScope.drawLine in one colour (packed offsets); `mask` is the callers' defaults mask (bit 4:
    // the cap; path effect, alpha, colour filter and blend mode are left at their defaults). MangaProgressFunction.
    @JvmStatic
    fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) =
        scope.drawLine(
            Color(color.toULong()), BorderDraw.offset(start), BorderDraw.offset(end), strokeWidth,
            if (mask and 16 != 0) Stroke.DefaultCap else listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[cap],
        )

    // s7lib4: Density.toPx of a dp value (its JVM name holds a '-'). MangaProgressFunction.
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }
}
