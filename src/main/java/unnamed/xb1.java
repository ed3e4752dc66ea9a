package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** compose-ui's ComposeUiNode.Companion (its node constructor and setters) under the name the callers use. */
public final class xb1 {
    public static final ComposeUiNode.Companion w1 = ComposeUiNode.Companion;

    private xb1() {
    }
}
