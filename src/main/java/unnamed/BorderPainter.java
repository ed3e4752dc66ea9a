/*
 * Draws a shape from the stored position, size, corner radius and brush, then five short
 * horizontal lines clipped to its bounds that slide upward as the animated progress grows, then a
 * pass with the stored shadow. The colour is read again from the colour provider on each call.
 * topLeft and size each pack two floats as raw bits, with x or width in the high 32 bits and y or
 * height in the low 32.
 */
package unnamed;

public final class BorderPainter implements ka3 {
    public final ia3 colorProvider;
    public final long topLeft;
    public final long size;
    public final long cornerRadius;
    public final c28 brush;
    public final uj shadow;
    public final lw3 animatedState;
    public final float density;

    public BorderPainter(ia3 colorProvider, long topLeft, long size, long cornerRadius, c28 brush, uj shadow, lw3 animatedState, float density) {
        this.colorProvider = colorProvider;
        this.topLeft = topLeft;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.brush = brush;
        this.shadow = shadow;
        this.animatedState = animatedState;
        this.density = density;
    }

    @Override
    public final Object invoke(Object drawScope) {
        je2 scope = (je2) drawScope;
        scope.getClass();
        long color = ((v61) this.colorProvider.invoke()).a;
        long topLeft = this.topLeft;
        long size = this.size;
        long cornerRadius = this.cornerRadius;
        c28 brush = this.brush;
        float progress = 0.0F;
        je2.N(scope, color, topLeft, size, cornerRadius, brush, 0.0F, 0, 224);
        // Unpacks the bounds from the packed longs; e.g. topLeft holding (10, 20) and size holding
        // (100, 40) give left 10, top 20, right 110 and bottom 60.
        float left = Float.intBitsToFloat((int) (topLeft >> 32));
        float top = Float.intBitsToFloat((int) (topLeft & 4294967295L));
        float right = Float.intBitsToFloat((int) (topLeft >> 32)) + Float.intBitsToFloat((int) (size >> 32));
        float bottom = Float.intBitsToFloat((int) (topLeft & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L));
        pgb drawContext = scope.r0();
        long savedState = drawContext.H();
        drawContext.A().d();

        // Lines are clipped to the bounds and the previous canvas state is restored afterwards
        try {
            bqa transform = (bqa) drawContext.d;
            transform.p(left, top, right, bottom, 1);
            lw3 animatedState = this.animatedState;
            if (animatedState != null) {
                // With no animated state, progress stays 0 and the lines sit at their rest rows.
                progress = ((Number) animatedState.e.getValue()).floatValue();
            }

            float offset = progress * 8.0F;

            for (int line = 0; line < 5; ++line) {
                float y = ((float) line * 8.0F + 8.0F - offset) * this.density;
                long startX = Float.floatToRawIntBits(11.0F * this.density);
                int startY = Float.floatToRawIntBits(y);
                long endX = Float.floatToRawIntBits(25.0F * this.density);
                int endY = Float.floatToRawIntBits(y);
                brush = this.brush;
                // Masking the y bits to the low 32 keeps the sign extension of a negative int out
                // of the x half.
                long end = endX << 32 | (long) endY & 4294967295L;
                je2.A0(scope, color, startX << 32 | (long) startY & 4294967295L, end, brush.a, 0, 496);
            }
        } finally {
            wr5.B(drawContext, savedState);
        }

        // Runs after the canvas state is restored, so the shadow pass is not clipped to the
        // bounds.
        je2.Q0(scope, this.shadow, color, 0.0F, this.brush, 52);
        return s19.a;
    }


}
