/*
 * Sizes a layout node from a painter's intrinsic size, and draws the painter behind the node's
 * content, scaled by contentScale and placed by alignment. measure and the four intrinsic queries
 * go through modifyConstraints, and draw repeats the scaling against the actual canvas size.
 * Intrinsic sizing applies only when sizeToIntrinsics is set and the painter reports a size other
 * than the sentinel that useIntrinsicSize compares with.
 */
package unnamed;

public final class PainterModifierNode extends ModifierNodeBase implements LayoutModifierHook, DrawModifierHook {
    public PainterSource painter;
    public boolean sizeToIntrinsics;
    public AlignmentRule alignment;
    public ScaleRule contentScale;
    public float alpha;
    public TintFilter colorFilter;

    /**
     * Reads the low 32 bits as the float height. Clearing the sign bit and comparing below the
     * IEEE 754 infinity pattern rejects both infinities and NaN, and the sentinel size counts as
     * not finite.
     */
    public static boolean hasFiniteHeight(long size) {
        return !SizeMath.isSame(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 0xffffffffL))) & 0x7fffffff) < 2139095040;
    }

    /**
     * Same check on the high 32 bits, which hold the width.
     */
    public static boolean hasFiniteWidth(long size) {
        return !SizeMath.isSame(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(ConstraintsFactory.create(0, 0, 0, height, 7));
            int childWidth = measurable.minIntrinsicWidth(height);
            return Math.max(ConstraintsMath.minWidth(constraints), childWidth);
        }
        return measurable.minIntrinsicWidth(height);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final LayoutResult measure(MeasureContext context, MeasurableItem measurable, long constraints) {
        PlacedChild placed = measurable.measure(modifyConstraints(constraints));
        int width = placed.width;
        int height = placed.height;
        PlaceCallback placement = new PlaceCallback(placed, (byte) 15);
        return context.layout(width, height, EmptyMaps.EMPTY, placement);
    }

    public final boolean useIntrinsicSize() {
        return sizeToIntrinsics && painter.intrinsicSize() != 9205357640488583168L;
    }

    /**
     * Fixed constraints, or bounded ones when intrinsic sizing is off, pass through as a copy
     * built from their max width and max height.
     */
    public final long modifyConstraints(long constraints) {
        boolean hasBounded = ConstraintsMath.hasBoundedWidth(constraints) && ConstraintsMath.hasBoundedHeight(constraints);
        boolean hasFixed = ConstraintsMath.hasFixedWidth(constraints) && ConstraintsMath.hasFixedHeight(constraints);
        if (!useIntrinsicSize() && hasBounded || hasFixed) {
            return ConstraintsMath.copy(ConstraintsMath.maxWidth(constraints), constraints, 0, ConstraintsMath.maxHeight(constraints), 0, 10);
        }
        long intrinsic = painter.intrinsicSize();
        // A painter dimension that is infinite or NaN falls back to the constraint minimum. For
        // example, a painter 120 wide with infinite height, under constraints with min height 40,
        // starts from 120 by 40 before coercion.
        int intrinsicWidth = hasFiniteWidth(intrinsic) ? Math.round(Float.intBitsToFloat((int) (intrinsic >> 32))) : ConstraintsMath.minWidth(constraints);
        int intrinsicHeight = hasFiniteHeight(intrinsic) ? Math.round(Float.intBitsToFloat((int) (intrinsic & 0xffffffffL))) : ConstraintsMath.minHeight(constraints);
        int width = ConstraintsFactory.constrainWidth(intrinsicWidth, constraints);
        int height = ConstraintsFactory.constrainHeight(intrinsicHeight, constraints);
        // Width and height are stored as float bits, with width in the high half and height in the
        // low half.
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // When intrinsic sizing is on, the painter's finite dimensions are scaled by contentScale
        // toward the coerced size. A target with a zero width or height skips scaling and gives
        // size 0.
        if (useIntrinsicSize()) {
            float srcWidth = !hasFiniteWidth(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size >> 32)) : Float.intBitsToFloat((int) (painter.intrinsicSize() >> 32));
            float srcHeight = !hasFiniteHeight(painter.intrinsicSize()) ? Float.intBitsToFloat((int) (size & 0xffffffffL))
                    : Float.intBitsToFloat((int) (painter.intrinsicSize() & 0xffffffffL));
            long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
            if (Float.intBitsToFloat((int) (size >> 32)) != 0.0F && Float.intBitsToFloat((int) (size & 0xffffffffL)) != 0.0F) {
                size = DrawHelpers.scaleSize(srcSize, contentScale.computeScaleFactor(srcSize, size));
            } else {
                size = 0L;
            }
        }
        // The final size is rounded and coerced into the constraints once more, so the scaled
        // result stays within their range.
        return ConstraintsMath.copy(ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), constraints, 0,
                ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (size & 0xffffffffL))), constraints), 0, 10);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(ConstraintsFactory.create(0, 0, 0, height, 7));
            int childWidth = measurable.maxIntrinsicWidth(height);
            return Math.max(ConstraintsMath.minWidth(constraints), childWidth);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(ConstraintsFactory.create(0, width, 0, 0, 13));
            int childHeight = measurable.minIntrinsicHeight(width);
            return Math.max(ConstraintsMath.minHeight(constraints), childHeight);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        if (useIntrinsicSize()) {
            long constraints = modifyConstraints(ConstraintsFactory.create(0, width, 0, 0, 13));
            int childHeight = measurable.maxIntrinsicHeight(width);
            return Math.max(ConstraintsMath.minHeight(constraints), childHeight);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final String toString() {
        PainterSource painter = this.painter;
        boolean sizeToIntrinsics = this.sizeToIntrinsics;
        AlignmentRule alignment = this.alignment;
        float alpha = this.alpha;
        TintFilter colorFilter = this.colorFilter;
        return "PainterModifier(painter=" + painter + ", sizeToIntrinsics=" + sizeToIntrinsics + ", alignment=" + alignment + ", alpha=" + alpha
                + ", colorFilter=" + colorFilter + ")";
    }

    @Override
    public final void draw(ContentDrawContext scope) {
        CanvasScope canvas = scope.canvasScope;
        long intrinsic = painter.intrinsicSize();
        float srcWidth = hasFiniteWidth(intrinsic) ? Float.intBitsToFloat((int) (intrinsic >> 32)) : Float.intBitsToFloat((int) (canvas.size() >> 32));
        float srcHeight = hasFiniteHeight(intrinsic) ? Float.intBitsToFloat((int) (intrinsic & 0xffffffffL))
                : Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL));
        long srcSize = (long) Float.floatToRawIntBits(srcWidth) << 32 | Float.floatToRawIntBits(srcHeight) & 0xffffffffL;
        long scaledSize;
        if (Float.intBitsToFloat((int) (canvas.size() >> 32)) != 0.0F
                && Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL)) != 0.0F) {
            scaledSize = DrawHelpers.scaleSize(srcSize, contentScale.computeScaleFactor(srcSize, canvas.size()));
        } else {
            scaledSize = 0L;
        }
        // The rounded scaled size and the rounded canvas size are packed as int pairs for
        // alignment, which returns an int offset pair in the same layout.
        long offset = alignment.align((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (scaledSize & 0xffffffffL))) & 0xffffffffL,
                (long) Math.round(Float.intBitsToFloat((int) (canvas.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (canvas.size() & 0xffffffffL))) & 0xffffffffL, scope.getLayoutDirection());
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 0xffffffffL);
        ((TransformOps) canvas.drawContext.transform).translate(dx, dy);
        try {
            painter.drawInto(scope, scaledSize, alpha, colorFilter);
        } finally {
            ((TransformOps) canvas.drawContext.transform).translate(-dx, -dy);
        }
        // Content is drawn after the painter, so it appears on top of it.
        scope.drawContent();
    }
}
