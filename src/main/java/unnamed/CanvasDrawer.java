/*
 * Draws four rounded bars that slide with an animation and fade at the edges of a clipped band,
 * then strokes a border path over them. invoke reads the color from layer, turns the progress into
 * an offset, clips the canvas, draws the bars, restores the canvas and then draws the border
 * without the clip.
 */
package unnamed;

public final class CanvasDrawer implements ObjectFunction {
    public final ValueSource layer;
    public final AnimatedOffset state;
    public final float scale;
    public final float size;
    public final float spacing;
    public final PathShape border;
    public final StrokeStyle brush;
    public final long startColor;
    public final long endColor;

    public CanvasDrawer(ValueSource layer, AnimatedOffset state, float scale, float size, float spacing, PathShape border, StrokeStyle brush, long startColor, long endColor) {
        this.layer = layer;
        this.state = state;
        this.scale = scale;
        this.size = size;
        this.spacing = spacing;
        this.border = border;
        this.brush = brush;
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public final Object invoke(final Object value) {
        DrawingScope scope = (DrawingScope) value;
        long color = ((ColorValue) this.layer.invoke()).value;
        AnimatedOffset state = this.state;
        // With no state the offset is 0. A progress of 0.5 at scale 1 gives -8, which is half the
        // 16-unit pitch between bars.
        float offset = -(state != null ? ((Number) state.progress.getValue()).floatValue() : 0.0F) * 16.0F * this.scale;
        float left = 7.0F * this.size - this.spacing;
        float right = 37.0F * this.size + this.spacing;
        // Reads the low 32 bits of the packed size as a float and uses it as the far edge of the
        // clip.
        float height = Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
        DrawingContext context = scope.getDrawContext();
        long previousSize = context.getSize();
        // This save is paired with the restore in finally, so the clip applies only to the bars
        // and never to the border.
        context.getCanvas().save();

        try {
            ((CanvasTransform) context.transform).clipRect(left, 0.0F, right, height, 1);

            // Each bar fades out as it leaves the clipped band.
            for (int row = -1; row < 3; ++row) {
                float top = (float) row * 16.0F + 7.0F + offset;
                // Measures how far the 14-unit bar reaches outside 7..37. At top 30 it overflows
                // by 7 and draws at alpha 0.5. At -9 the alpha clamps to 0.
                float overflow = Math.max(7.0F - top, Math.max(top + 14.0F - 37.0F, 0.0F));
                long topLeft = (long) Float.floatToRawIntBits(top * this.size) << 32 | Float.floatToRawIntBits(3.0F * this.size) & 4294967295L;
                DrawingScope.drawRoundRectDefault(scope, color, topLeft, this.startColor, this.endColor, this.brush, RangeUtil.coerceIn(1.0F - overflow / 14.0F, 0.0F, 1.0F), 0, 192);
            }
        } finally {
            BuilderUtil.restoreCanvas(context, previousSize);
        }

        DrawingScope.drawPathDefault(scope, this.border, color, 0.0F, this.brush, 52);
        return VoidResult.INSTANCE;
    }
}
