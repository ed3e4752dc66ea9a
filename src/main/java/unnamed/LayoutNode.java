package unnamed;

/**
 * A layout node in the chain of an owner view: its layer, its position (integer x in the high 32
 * bits, y in the low), the node it is wrapped by (outerNode), and its lookahead pass.
 */
public abstract class LayoutNode implements MeasuredNode {
    public OwnedLayer layer;
    public long position;
    public LayoutNode outerNode;

    public abstract LookaheadNode lookahead();
}
