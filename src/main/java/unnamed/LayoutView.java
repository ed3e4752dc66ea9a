package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * An owner of alignment lines (ConstraintTracker2): its parent owner, its tracker, its root node,
 * its layout requests, and a visit of its child owners. getOrder is the placement order;
 * Integer.MAX_VALUE marks a child that is not placed.
 */
public interface LayoutView {
    LayoutView parentView();

    ConstraintTracker2 tracker();

    LayoutNode rootNode();

    void requestLayout();

    void invalidatePlacement();

    void visitChildren(Function1 visitor);

    int getOrder();

    /**
     * Lays out the children again, so that a dirty tracker's values are current.
     */
    void refresh();
}
