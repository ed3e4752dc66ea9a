package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle

/**
 * The border of a rectangle outline drawn over the content (LambdaHandler kind 22): a rect at
 * topLeft with the given size (packed as BorderDraw does), stroked or filled as style says.
 */
class ImageDraw(
    private val brush: Brush,
    private val topLeft: Long,
    private val size: Long,
    private val style: DrawStyle,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        scope.drawRect(brush, BorderDraw.offset(topLeft), BorderDraw.size(size), style = style)
    }
}
