/*
 * Holds compose-ui's node setter functions, which a layout's node updater applies to the node it
 * emits: modifier, composition locals, measure policy and composite key hash.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function2;

/** compose-ui's node setters (androidx.compose.ui.node.ComposeUiNode.Companion) under the names the callers use. */
public final class db8 {
    public static final Function2 g = ComposeUiNode.Companion.getSetModifier();
    public static final Function2 h = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 i = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 j = ComposeUiNode.Companion.getSetCompositeKeyHash();

    private db8() {
    }
}
