package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

/** compose-ui's ComposeUiNode.Companion (the layout node factories) under the name the callers use. */
public final class ComposeNodeFactoryHolder {
    public static final ComposeUiNode.Companion w1 = ComposeUiNode.Companion;

    private ComposeNodeFactoryHolder() {
    }

    // settab: SwitchLambda2 kind 21's name.
    public static final ComposeUiNode.Companion COMPANION = ComposeUiNode.Companion;
}
