/*
 * Keeps a tree node's origin and, in their original order, the values of its collected children
 * that pass the predicate.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class FilteredSourceList {
    public final NodeOrigin source;
    public final GrowableList filtered;

    public FilteredSourceList(TreeNode nodes, ValueFilter predicate) {
        this.source = nodes.origin;
        // The collected list's size is the starting capacity of filtered, an upper bound on how
        // many values can pass.
        List childList = TreeNode.collect(4, nodes);
        this.filtered = new GrowableList(childList.size());
        int size = ((Collection) childList).size();
        for (int i = 0; i < size; i++) {
            TreeNode node = (TreeNode) childList.get(i);
            if (predicate.test(node.value)) {
                this.filtered.add(node.value);
            }
        }
    }
}
