/*
 * Layout node that measures its child and reports the child's size and the constraints through
 * transformer to controller. It then lays itself out at exactly the child's size.
 */
package unnamed;

public final class ClipRenderer extends NodeBase implements MeasuringNode {
    public TransitionController controller;
    public BinaryFunction transformer;
    public SizeTracker tracker;
    public boolean initialized;

    @Override // unnamed.MeasuringNode
    public final LayoutOutcome measure(LayoutContext scope, MeasureTarget target, long constraints) {
        PlacedItem placed = target.measureWith(constraints);
        // The update runs on every non-lookahead pass, but on lookahead passes only until one has
        // set initialized. onReset clears that flag. The width goes in the high 32 bits and the
        // masked height in the low bits.
        if (!scope.inLookahead() || !this.initialized) {
            long packedSize = (long) placed.width << 32 | placed.height & 0xffffffffL;
            ValuePair pair = (ValuePair) this.transformer.invoke(new ConstraintsHolder(packedSize), new ConstraintValue(constraints));
            this.controller.update((TargetSpec) pair.first, pair.second);
        }
        this.initialized = scope.inLookahead() || this.initialized;
        return scope.layout(placed.width, placed.height, EmptyMapping.INSTANCE, new TaggedFunction(scope, this, placed, (byte) 12));
    }

    @Override // unnamed.NodeBase
    public final void onReset() {
        this.initialized = false;
    }
}
