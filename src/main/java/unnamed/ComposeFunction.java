package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** compose-ui's ComposeUiNode.Companion under the other name the callers use (xb1.w1). */
public final class ComposeFunction {
    public static final ComposeUiNode.Companion w1 = xb1.w1;

    private ComposeFunction() {
    }
}
