package unnamed.flowop

import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw

/** compose-ui's DrawModifierNode.invalidateDraw under the name FlowOperator kind 15 uses (Y). */
object NodeDraw {
    @JvmStatic
    fun Y(node: DrawModifierNode) = node.invalidateDraw()
}
