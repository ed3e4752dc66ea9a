package unnamed;

/**
 * The lookahead pass of a layout node; its position packs integer x (high 32 bits) and y (low).
 */
public abstract class LookaheadNode implements MeasuredNode {
    public long position;
}
