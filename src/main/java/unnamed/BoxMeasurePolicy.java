/*
 * Measures a box that stacks its children, configured by an alignment and by a flag for passing
 * minimum constraints down. An empty child list yields the minimum size. A single child is
 * measured directly. With several children, ordinary children are measured first to find the box
 * size, and children whose BoxChildInfo sets matchParentSize are then measured against that size.
 * Placement is left to SingleChildPlacement or MultiChildPlacement, which receive the placeables,
 * the size and this policy.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasurePolicy2 {

    /**
     * Reaches the placement objects through the policy passed to them; also part of equals and
     * hashCode.
     */
    public final BoxAlignment alignment;
    /**
     * When false, children are measured without the incoming minimum width and height, so they may
     * come out smaller than the box's minimum size.
     */
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(BoxAlignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        if (list.isEmpty()) {
            // With no children the box takes the incoming minimum width and height, with a
            // DispatchLambda as its placement block.
            return scope.layout(ConstraintsUtils.minWidth(constraints), ConstraintsUtils.minHeight(constraints),
                    EmptyLinesMap.INSTANCE, new DispatchLambda((byte) 29));
        }
        // Without propagation the minimum width and height bits of the constraints are cleared
        long childConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
        if (list.size() == 1) {
            MeasurableChild child = (MeasurableChild) list.get(0);
            Object parentData = child.getParentData();
            BoxChildInfo childInfo = parentData instanceof BoxChildInfo ? (BoxChildInfo) parentData : null;
            LayoutPlaceable placeable;
            int width;
            int height;
            // A child with no BoxChildInfo parent data counts as not matching the parent size.
            if (childInfo != null ? !childInfo.matchParentSize : true) {
                placeable = child.measure(childConstraints);
                // The box is at least the incoming minimum and grows to the child: a minimum of
                // 0x0 and a 40x30 child give a 40x30 box.
                width = Math.max(ConstraintsUtils.minWidth(constraints), placeable.width);
                height = Math.max(ConstraintsUtils.minHeight(constraints), placeable.height);
            } else {
                // A lone matchParentSize child cannot grow the box. The box is exactly the
                // incoming minimum, and the child is measured with fixed width and height equal to
                // that minimum. Those values come from the original constraints even when
                // propagation is off.
                width = ConstraintsUtils.minWidth(constraints);
                height = ConstraintsUtils.minHeight(constraints);
                int fixedWidth = ConstraintsUtils.minWidth(constraints);
                int fixedHeight = ConstraintsUtils.minHeight(constraints);
                // Negative sizes are reported before the fixed constraints are built.
                if (fixedWidth < 0 || fixedHeight < 0) {
                    ArgumentErrors.raise("width and height must be >= 0");
                }
                placeable = child.measure(ConstraintsFactory.create(fixedWidth, fixedWidth, fixedHeight, fixedHeight));
            }
            return scope.layout(width, height, EmptyLinesMap.INSTANCE,
                    new SingleChildPlacement(placeable, child, scope, width, height, this));
        }
        LayoutPlaceable[] placeables = new LayoutPlaceable[list.size()];
        Counter boxWidth = new Counter();
        // The box size starts at the incoming minimum and is raised by each ordinary child in the
        // first pass.
        boxWidth.value = ConstraintsUtils.minWidth(constraints);
        Counter boxHeight = new Counter();
        boxHeight.value = ConstraintsUtils.minHeight(constraints);
        boolean hasMatchParentSizeChildren = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            MeasurableChild child = (MeasurableChild) list.get(i);
            Object parentData = child.getParentData();
            BoxChildInfo childInfo = parentData instanceof BoxChildInfo ? (BoxChildInfo) parentData : null;
            if (childInfo != null ? !childInfo.matchParentSize : true) {
                LayoutPlaceable placeable = child.measure(childConstraints);
                placeables[i] = placeable;
                boxWidth.value = Math.max(boxWidth.value, placeable.width);
                boxHeight.value = Math.max(boxHeight.value, placeable.height);
            } else {
                // Deferred: this child's slot in placeables stays null until the second pass,
                // which needs the final box size.
                hasMatchParentSizeChildren = true;
            }
        }
        if (hasMatchParentSizeChildren) {
            int maxWidth = boxWidth.value;
            // matchParentSize children must fill the box exactly, so min equals max: a 120x80 box
            // gives 120..120 by 80..80. A side equal to Integer.MAX_VALUE gets a minimum of 0
            // instead.
            int minWidth = maxWidth != Integer.MAX_VALUE ? maxWidth : 0;
            int maxHeight = boxHeight.value;
            int minHeight = maxHeight != Integer.MAX_VALUE ? maxHeight : 0;
            long matchParentConstraints = ConstraintsFactory.make(minWidth, maxWidth, minHeight, maxHeight);
            int size2 = list.size();
            for (int i = 0; i < size2; i++) {
                MeasurableChild child = (MeasurableChild) list.get(i);
                Object parentData = child.getParentData();
                BoxChildInfo childInfo = parentData instanceof BoxChildInfo ? (BoxChildInfo) parentData : null;
                // The test is the opposite of the first pass, so no child is measured in both
                // passes.
                if (childInfo != null ? childInfo.matchParentSize : false) {
                    placeables[i] = child.measure(matchParentConstraints);
                }
            }
        }
        // The size comes from the first pass alone; children measured in the second pass never
        // enlarge the box.
        return scope.layout(boxWidth.value, boxHeight.value, EmptyLinesMap.INSTANCE,
                new MultiChildPlacement(placeables, list, scope, boxWidth, boxHeight, this, (byte) 0));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoxMeasurePolicy)) {
            return false;
        }
        BoxMeasurePolicy boxMeasurePolicy = (BoxMeasurePolicy) obj;
        return ComposeUtils.areEqual(this.alignment, boxMeasurePolicy.alignment) && this.propagateMinConstraints == boxMeasurePolicy.propagateMinConstraints;
    }

    /**
     * Computes 31 times the alignment hash plus the boolean hash, using the same two fields that
     * equals compares.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.propagateMinConstraints) + (this.alignment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
