package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * The border drawn as a filled path over the content (LambdaHandler kind 22). Kind 16: target is
 * the shape's generic outline and its path is filled; kind 15: target is the border path itself.
 */
class DrawLambda(private val target: Any, private val brush: Brush, private val kind: Byte) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        val path = if (kind == 16.toByte()) (target as Outline.Generic).path else target as Path
        scope.drawPath(path, brush)
    }
}
