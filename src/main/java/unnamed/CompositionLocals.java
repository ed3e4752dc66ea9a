/*
 * A static pass-through to Compose's currentValueOf, reading a composition local's current value
 * at the given modifier node.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

/**
 * Hands on to Compose's currentValueOf for a modifier node.
 */
public final class CompositionLocals {

    /**
     * Not instantiable; only the static method is meant to be called.
     */
    private CompositionLocals() {
    }

    public static Object readCompositionLocal(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }
}
