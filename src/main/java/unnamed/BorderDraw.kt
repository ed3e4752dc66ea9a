package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * compose-ui's geometry and drawing calls that LambdaHandler's border drawing (kind 22) makes.
 * Java cannot call their Size/Offset/Color forms, so they are handed on from here. Sizes, offsets
 * and corner radii are packed as the callers keep them: the first float's bits in the high 32 bits.
 */
object BorderDraw {
    @JvmStatic
    fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

    fun first(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    fun second(packed: Long): Float = Float.fromBits(packed.toInt())

    fun offset(packed: Long): Offset = Offset(first(packed), second(packed))

    fun size(packed: Long): Size = Size(first(packed), second(packed))

    fun corner(packed: Long): CornerRadius = CornerRadius(first(packed), second(packed))

    @JvmStatic
    fun size(scope: CacheDrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun size(scope: DrawScope): Long = scope.size.packedValue

    @JvmStatic
    fun center(scope: DrawScope): Long = scope.center.packedValue

    @JvmStatic
    fun size(context: DrawContext): Long = context.size.packedValue

    @JvmStatic
    fun setSize(context: DrawContext, size: Long) {
        context.size = size(size)
    }

    @JvmStatic
    fun minDimension(size: Long): Float = size(size).minDimension

    /** An IntSize (packed ints) as a Size (packed floats). */
    @JvmStatic
    fun toSize(intSize: Long): Long = pack((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())

    @JvmStatic
    fun createOutline(shape: Shape, size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
        shape.createOutline(size(size), layoutDirection, density)

    /** The brush's colour with the given alpha. */
    @JvmStatic
    fun withAlpha(brush: SolidColor, alpha: Float): Long = brush.value.copy(alpha = alpha).value.toLong()

    /** A tint filter of the colour, drawn with BlendMode.SrcIn. */
    @JvmStatic
    fun tint(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

    /** The bitmap's ImageBitmapConfig as its int value (0 Argb8888, 1 Alpha8). */
    @JvmStatic
    fun config(bitmap: ImageBitmap): Int = when (bitmap.config) {
        ImageBitmapConfig.Alpha8 -> 1
        ImageBitmapConfig.Rgb565 -> 2
        ImageBitmapConfig.F16 -> 3
        ImageBitmapConfig.Gpu -> 4
        else -> 0
    }

    @JvmStatic
    fun imageBitmap(width: Int, height: Int, config: Int): ImageBitmap =
        ImageBitmap(width, height, if (config == 1) ImageBitmapConfig.Alpha8 else ImageBitmapConfig.Argb8888)

    /** path = first minus second (PathOperation.Difference). */
    @JvmStatic
    fun difference(path: Path, first: Path, second: Path): Boolean = path.op(first, second, PathOperation.Difference)

    @JvmStatic
    fun stroke(width: Float): Stroke = Stroke(width = width)

    @JvmStatic
    fun drawPath(scope: DrawScope, path: Path, brush: Brush, style: DrawStyle) {
        scope.drawPath(path, brush, style = style)
    }

    /** Clears the path's area (BlendMode.Clear). */
    @JvmStatic
    fun clearPath(scope: DrawScope, path: Path, brush: Brush) {
        scope.drawPath(path, brush, blendMode = BlendMode.Clear)
    }

    /** Clears a rectangle of the given size at the origin (black, BlendMode.Clear). */
    @JvmStatic
    fun clearRect(scope: DrawScope, size: Long) {
        scope.drawRect(Color.Black, size = size(size), blendMode = BlendMode.Clear)
    }

    @JvmStatic
    fun scale(transform: DrawTransform, scaleX: Float, scaleY: Float, pivot: Long) {
        transform.scale(scaleX, scaleY, offset(pivot))
    }

    @JvmStatic
    fun topLeft(rect: RoundRect): Long = rect.topLeftCornerRadius.packedValue

    @JvmStatic
    fun topRight(rect: RoundRect): Long = rect.topRightCornerRadius.packedValue

    @JvmStatic
    fun bottomLeft(rect: RoundRect): Long = rect.bottomLeftCornerRadius.packedValue

    @JvmStatic
    fun bottomRight(rect: RoundRect): Long = rect.bottomRightCornerRadius.packedValue

    /** The corner radius with value taken off both radii, not below zero. */
    @JvmStatic
    fun shrink(radius: Long, value: Float): Long =
        pack(maxOf(0.0F, first(radius) - value), maxOf(0.0F, second(radius) - value))

    @JvmStatic
    fun roundRect(
        left: Float, top: Float, right: Float, bottom: Float,
        topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long,
    ): RoundRect = RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))
}
