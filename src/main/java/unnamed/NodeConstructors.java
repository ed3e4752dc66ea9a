package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** compose-ui's layout node factory (ComposeUiNode.Companion.Constructor) under the name the callers use. */
public final class NodeConstructors {
    public static final NodeConstructor LAYOUT_NODE = () -> ComposeUiNode.Companion.getConstructor().invoke();

    private NodeConstructors() {
    }
}
