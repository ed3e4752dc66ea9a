package unnamed;

import androidx.compose.ui.node.LayoutModifierNode;

/**
 * A layout modifier node whose layer TransformDispatcher kind 16 invalidates and whose layout kind 17
 * invalidates.
 */
public interface LayoutTarget extends LayoutModifierNode {
    void invalidateLayout();
}
