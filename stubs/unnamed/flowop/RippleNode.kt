// Stand-in for material-ripple's RippleNode (androidx.compose.material.ripple): not reachable here, its
// fields are private. Only what FlowOperator kind 15 (the node's interaction collector) reads and calls.
package unnamed.flowop

import androidx.collection.MutableObjectList
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.DrawModifierNode

/**
 * y = hasValidSize, z = pendingInteractions, v = stateLayer, r = bounded, u = rippleAlpha;
 * e1 = handlePressInteraction, whose body (adding/removing the ripple) is not in the files: it does nothing.
 */
abstract class RippleNode : Modifier.Node(), DrawModifierNode {
    @JvmField var y: Boolean = false
    @JvmField val z: MutableObjectList<Any?> = MutableObjectList()
    @JvmField var v: StateLayer? = null
    @JvmField var r: Boolean = false
    @JvmField var u: Any? = null

    fun e1(interaction: PressInteraction) {
    }
}
