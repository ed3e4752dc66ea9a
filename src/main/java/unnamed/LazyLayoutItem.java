package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/**
 * The layout node constructor (ComposeUiNode.Constructor) under the name the callers use.
 */
public final class LazyLayoutItem {
    public static final Function0 FACTORY = ComposeUiNode.Companion.getConstructor();

    private LazyLayoutItem() {
    }
}
