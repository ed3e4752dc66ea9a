package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

/**
 * The border of a simple round rect (all corners alike), drawn over the content without a path
 * (LambdaHandler kind 22). fillArea fills the whole round rect; a corner radius under half the
 * stroke fills it outside an inner rect inset by the stroke; else the rect is stroked at topLeft
 * with borderSize and the radius shrunk by half the stroke. Offsets, sizes and the radius are
 * packed as BorderDraw does.
 */
class RoundedDraw(
    private val fillArea: Boolean,
    private val brush: Brush,
    private val radius: Long,
    private val halfStroke: Float,
    private val strokeWidth: Float,
    private val topLeft: Long,
    private val borderSize: Long,
    private val stroke: Stroke,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val cornerRadius = BorderDraw.corner(radius)
        when {
            fillArea -> scope.drawRoundRect(brush, cornerRadius = cornerRadius)
            cornerRadius.x < halfStroke -> scope.clipRect(
                strokeWidth,
                strokeWidth,
                scope.size.width - strokeWidth,
                scope.size.height - strokeWidth,
                ClipOp.Difference,
            ) {
                drawRoundRect(brush, cornerRadius = cornerRadius)
            }
            else -> scope.drawRoundRect(
                brush,
                BorderDraw.offset(topLeft),
                BorderDraw.size(borderSize),
                BorderDraw.corner(BorderDraw.shrink(radius, halfStroke)),
                style = stroke,
            )
        }
    }
}
