@file:JvmName("RoundRectDraw")

package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/*
 * Compose's DrawScope size and drawRoundRect in the form the Java callers use: sizes, offsets,
 * radii and colors as their packed Long values (two floats as raw bits, high half first) and, for
 * the draw call, Kotlin's default-argument mask.
 */

/** The draw size, width in the high 32 bits and height in the low 32 bits (float bits). */
fun packedSize(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

/**
 * Bit 4 of the mask defaults the style (Fill), bit 7 the blend mode (SrcOver); the color filter
 * (bit 6) is always a default here, so no filter is applied.
 */
fun drawRoundRect(
    scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long,
    style: DrawStyle?, alpha: Float, blendMode: Int, mask: Int
) {
    scope.drawRoundRect(
        Color(color.toULong()),
        Offset(firstFloat(topLeft), secondFloat(topLeft)),
        Size(firstFloat(size), secondFloat(size)),
        CornerRadius(firstFloat(cornerRadius), secondFloat(cornerRadius)),
        if (mask and 16 != 0 || style == null) Fill else style,
        if (mask and 32 != 0) 1.0f else alpha,
        null,
        if (mask and 128 != 0) BlendMode.SrcOver else blendModes[blendMode]
    )
}

/** Compose's blend modes in the order of their int values (Clear = 0 ... Luminosity = 28). */
private val blendModes = listOf(
    BlendMode.Clear, BlendMode.Src, BlendMode.Dst, BlendMode.SrcOver, BlendMode.DstOver, BlendMode.SrcIn,
    BlendMode.DstIn, BlendMode.SrcOut, BlendMode.DstOut, BlendMode.SrcAtop, BlendMode.DstAtop, BlendMode.Xor,
    BlendMode.Plus, BlendMode.Modulate, BlendMode.Screen, BlendMode.Overlay, BlendMode.Darken, BlendMode.Lighten,
    BlendMode.ColorDodge, BlendMode.ColorBurn, BlendMode.Hardlight, BlendMode.Softlight, BlendMode.Difference,
    BlendMode.Exclusion, BlendMode.Multiply, BlendMode.Hue, BlendMode.Saturation, BlendMode.Color,
    BlendMode.Luminosity
)

private fun firstFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

private fun secondFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
