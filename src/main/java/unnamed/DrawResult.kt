package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

/**
 * Draws the content, then the cached border bitmap at the path bounds' top-left (LambdaHandler
 * kind 22, generic outline). bitmapSize packs the bitmap's int width (high 32 bits) and height;
 * filter tints a solid-colour border, null leaves the bitmap's colours.
 */
class DrawResult(
    private val bounds: Rect,
    private val bitmapRef: Ref.ObjectRef<*>,
    private val bitmapSize: Long,
    private val filter: ColorFilter?,
    @Suppress("unused") private val kind: Byte,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.translate(bounds.left, bounds.top) {
            drawImage(
                bitmapRef.element as ImageBitmap,
                srcSize = IntSize((bitmapSize shr 32).toInt(), bitmapSize.toInt()),
                colorFilter = filter,
            )
        }
    }
}
