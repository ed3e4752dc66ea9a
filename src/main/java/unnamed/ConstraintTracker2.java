/*
 * Tracks per-key integer values for one LayoutView, along with the invalidation flags around them.
 * updateValue maps a value from a node up to the owner's root and merges it into the values map.
 * recordValues rebuilds that map. markDirty pushes invalidations to the view and up its parent
 * chain. resolveOwner picks the nearest view that needs an update. The byte kind chooses between a
 * node's own data (0) and its lookahead data (any other value).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class ConstraintTracker2 {
    /**
     * positionChanged, sizeChanged, requiresLayout and requiresMeasure feed needsUpdate;
     * requiresPlace is read only by markDirty.
     */
    public boolean positionChanged;
    public boolean requiresPlace;
    public boolean sizeChanged;
    public boolean requiresLayout;
    public boolean requiresMeasure;
    /**
     * Set by resolveOwner to this owner, to an ancestor's owner that needs an update, or to null.
     */
    public LayoutView resolvedOwner;
    public final byte kind;
    public final LayoutView owner;
    /**
     * True from construction and after markDirty; only recordValues clears it.
     */
    public boolean dirty;
    /**
     * Maps property keys to rounded int results.
     */
    public final HashMap values;

    public ConstraintTracker2(LayoutView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.dirty = true;
        this.values = new HashMap<>();
    }

    // Walks up from the node to the owner's root, mapping the value into each parent's coordinates.
    public final void updateValue(PropertyKey key, int value, LayoutNode node) {
        // The value starts as both coordinates; the key later decides which half is kept.
        float start = value;
        // x in the high 32 bits, y in the low 32 bits
        long packed = (long) Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
        while (true) {
            switch (this.kind) {
                case 0:
                    {
                        // Kind 0 applies the node's layer transform, skipped when the layer
                        // reports identity, and then offsets the point by the node's position.
                        OwnedLayer layer = node.layer;
                        if (layer != null) {
                            RenderLayer renderLayer = (RenderLayer) layer;
                            float[] matrix = renderLayer.matrix();
                            if (!renderLayer.isIdentity) {
                                packed = FloatArrayMath.mapPoint(packed, matrix);
                            }
                        }
                        packed = ArrayHelpers.offsetBy(packed, node.position);
                        break;
                    }
                default:
                    {
                        LookaheadNode lookahead = node.lookahead();
                        lookahead.getClass();
                        // Other kinds add the lookahead position, converting its two int halves to
                        // floats before packing them.
                        long position = lookahead.position;
                        packed = Offsets.plus((long) Float.floatToRawIntBits((int) (position >> 32)) << 32
                                | Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL, packed);
                        break;
                    }
            }
            // outerNode must not become null before the owner's root is reached, or getClass
            // throws NullPointerException.
            node = node.outerNode;
            node.getClass();
            // The root's own transform is never applied, because the walk stops as soon as the
            // root is reached.
            if (node.equals(this.owner.rootNode())) {
                break;
            }
            // A parent that tracks the key replaces the accumulated point with its own value in
            // both halves, discarding the offsets gathered so far.
            if (getTrackedValues(node).containsKey(key)) {
                float nodeValue = getValueOf(node, key);
                packed = (long) Float.floatToRawIntBits(nodeValue) << 32 | Float.floatToRawIntBits(nodeValue) & 0xffffffffL;
            }
        }
        // IntProperty keys keep the low half and other keys the high half. Example: halves of 12.6
        // (high) and 7.4 (low) give 7 for an IntProperty and 13 otherwise.
        int round = Math.round(key instanceof IntProperty ? Float.intBitsToFloat((int) (packed & 0xffffffffL))
                : Float.intBitsToFloat((int) (packed >> 32)));
        HashMap hashMap = this.values;
        // An existing entry is combined through key.merge(old, new) instead of being overwritten.
        if (hashMap.containsKey(key)) {
            int intValue = ((Number) MapsKt.getValue(hashMap, key)).intValue();
            IntProperty defaultKey = PropertyKeys.defaultKey;
            round = ((Number) key.merge.invoke(intValue, round)).intValue();
        }
        hashMap.put(key, round);
    }

    /**
     * Returns the measure result's lines map, taken from the node for kind 0 and from its
     * lookahead otherwise.
     */
    public final Map getTrackedValues(LayoutNode node) {
        switch (this.kind) {
            case 0:
                return node.measureResult().lines();
            default:
                {
                    LookaheadNode lookahead = node.lookahead();
                    lookahead.getClass();
                    return lookahead.measureResult().lines();
                }
        }
    }

    public final int getValueOf(LayoutNode node, PropertyKey key) {
        switch (this.kind) {
            case 0:
                return node.valueOf(key);
            default:
                {
                    MeasuredNode measured = node.lookahead();
                    measured.getClass();
                    return measured.valueOf(key);
                }
        }
    }

    /**
     * requiresPlace is not part of this test.
     */
    public final boolean needsUpdate() {
        return this.positionChanged || this.sizeChanged || this.requiresLayout || this.requiresMeasure;
    }

    /**
     * Refreshes resolvedOwner before answering.
     */
    public final boolean hasResolvedOwner() {
        resolveOwner();
        return this.resolvedOwner != null;
    }

    /**
     * Recurses upward: each view that has a parent applies its flags and then calls its parent
     * tracker's markDirty, ending at a view with no parent, which is only marked dirty.
     */
    public final void markDirty() {
        this.dirty = true;
        LayoutView layoutView = this.owner;
        LayoutView parent = layoutView.parentView();
        if (parent == null) {
            return;
        }
        // positionChanged takes precedence; sizeChanged or requiresPlace ask the parent for layout
        // only when positionChanged is false.
        if (this.positionChanged) {
            parent.invalidatePlacement();
        } else if (this.sizeChanged || this.requiresPlace) {
            parent.requestLayout();
        }
        if (this.requiresLayout) {
            layoutView.invalidatePlacement();
        }
        if (this.requiresMeasure) {
            layoutView.requestLayout();
        }
        parent.tracker().markDirty();
    }

    /**
     * Clears the map, passes visitChildren a visitor bound to this tracker, and then adds the root
     * node's tracked values last, so they replace any entries under the same keys.
     */
    public final void recordValues() {
        HashMap hashMap = this.values;
        hashMap.clear();
        LambdaHandler visitor = new LambdaHandler(this, (byte) 6);
        LayoutView layoutView = this.owner;
        layoutView.visitChildren(visitor);
        hashMap.putAll(getTrackedValues(layoutView.rootNode()));
        this.dirty = false;
    }

    /**
     * A view that needs an update resolves to itself, and a view with no parent keeps its current
     * result. Otherwise it takes the parent's resolved owner when that owner needs an update.
     * Failing that, a null previous owner, or one that now needs an update, is kept; any other
     * previous owner is replaced by re-resolving its parent's tracker.
     */
    public final void resolveOwner() {
        boolean needsUpdate = needsUpdate();
        LayoutView layoutView = this.owner;
        if (!needsUpdate) {
            LayoutView parent = layoutView.parentView();
            if (parent == null) {
                return;
            }
            layoutView = parent.tracker().resolvedOwner;
            if (layoutView == null || !layoutView.tracker().needsUpdate()) {
                LayoutView previous = this.resolvedOwner;
                if (previous == null || previous.tracker().needsUpdate()) {
                    return;
                }
                LayoutView previousParent = previous.parentView();
                if (previousParent != null) {
                    ConstraintTracker2 tracker = previousParent.tracker();
                    if (tracker != null) {
                        tracker.resolveOwner();
                    }
                }
                LayoutView refreshedParent = previous.parentView();
                if (refreshedParent != null) {
                    ConstraintTracker2 tracker = refreshedParent.tracker();
                    if (tracker != null) {
                        layoutView = tracker.resolvedOwner;
                    } else {
                        layoutView = null;
                    }
                } else {
                    layoutView = null;
                }
            }
        }
        this.resolvedOwner = layoutView;
    }
}
