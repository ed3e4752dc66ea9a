package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

/**
 * A press indication's draw node: FlowOperator kind 20 counts the presses of its interaction source
 * and sets t while one is held, then redraws it. Its class is in no file and nothing shows how it
 * draws a press, so it draws the content only.
 */
class wl8 : Modifier.Node(), DrawModifierNode {
    @JvmField
    var t = false

    override fun ContentDrawScope.draw() {
        drawContent()
    }
}
