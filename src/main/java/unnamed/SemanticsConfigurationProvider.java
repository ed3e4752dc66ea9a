package unnamed;

import androidx.compose.ui.node.SemanticsModifierNode;

/**
 * Compose's semantics node interface (androidx.compose.ui.node.SemanticsModifierNode) under the name the
 * callers use; its two flags are read through the names the callers implement.
 */
public interface SemanticsConfigurationProvider extends SemanticsModifierNode {
    boolean getShouldMergeDescendants();

    boolean isClearingSemantics();

    @Override
    default boolean getShouldMergeDescendantSemantics() {
        return getShouldMergeDescendants();
    }

    @Override
    default boolean getShouldClearDescendantSemantics() {
        return isClearingSemantics();
    }
}
