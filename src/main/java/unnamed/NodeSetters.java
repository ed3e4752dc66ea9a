/*
 * Wraps compose-ui's ComposeUiNode setters as NodeSetter lambdas that pass the node and value
 * straight to the Companion's matching setter.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

/** compose-ui's ComposeUiNode setters (ComposeUiNode.Companion) under the names the callers use. */
public final class NodeSetters {
    /**
     * Each call fetches the setter from the Companion again, then invokes it through a raw
     * Function2 cast.
     */
    public static final NodeSetter setMeasurePolicy = (node, value) -> ((Function2) ComposeUiNode.Companion.getSetMeasurePolicy()).invoke(node, value);
    /**
     * Sets the resolved composition locals.
     */
    public static final NodeSetter setLocalMap = (node, value) -> ((Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals()).invoke(node, value);
    /**
     * Typed KeySetter, unlike the other three; sets the composite key hash.
     */
    public static final KeySetter setCompositeKey = (node, value) -> ((Function2) ComposeUiNode.Companion.getSetCompositeKeyHash()).invoke(node, value);
    public static final NodeSetter setModifier = (node, value) -> ((Function2) ComposeUiNode.Companion.getSetModifier()).invoke(node, value);

    private NodeSetters() {
    }
}
