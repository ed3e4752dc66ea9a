/*
 * Draws two arcs on a DrawingScope with one shared stroke: a progress arc covering the animated
 * fraction in progressColor, and a track arc in trackColor filling the rest of the circle with a
 * gap on each side. The canvas is saved, rotated about the centre, drawn on, and then handed to
 * BuilderUtil.restore in a finally block. All three animated inputs are read again on each invoke.
 */
package unnamed;

public final class ArcSweepRenderer implements ObjectFunction {
    public final AnimatedValue sweepAngle;
    public final boolean extendWhenWide;
    public final float arcLength;
    public final float extraLength;
    public final AnimatedValue startLength;
    public final AnimatedValue endLength;
    public final long trackColor;
    public final StrokeStyle stroke;
    public final long progressColor;

    public ArcSweepRenderer(AnimatedValue sweepAngle, int extendWhenWide, float arcLength, float extraLength, AnimatedValue startLength, AnimatedValue endLength, long trackColor, StrokeStyle stroke, long progressColor) {
        this.sweepAngle = sweepAngle;
        this.extendWhenWide = extendWhenWide != 0;
        this.arcLength = arcLength;
        this.extraLength = extraLength;
        this.startLength = startLength;
        this.endLength = endLength;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.progressColor = progressColor;
    }

    @Override // unnamed.ObjectFunction
    public final Object invoke(Object obj) {
        long trackColor = this.trackColor;
        StrokeStyle stroke = this.stroke;
        long progressColor = this.progressColor;
        DrawingScope scope = (DrawingScope) obj;
        // sweepAngle holds a fraction of a full turn, so 0.25 becomes 90 degrees.
        float sweep = ((Number) this.sweepAngle.state.getValue()).floatValue() * 360.0f;
        boolean extend = this.extendWhenWide;
        // gap converts a length into degrees on a circle whose circumference is pi times the
        // toPixels value of the width. With that value at 100 and a length of 10, the gap is 10 /
        // 314.16 * 360, about 11.46 degrees.
        float length = this.arcLength;
        // The extra length applies only when the area is at least as wide as it is tall.
        float gap = (extend
                && !(Float.intBitsToFloat((int) (scope.size() & 4294967295L)) > Float.intBitsToFloat((int) (scope.size() >> 32)))
                ? length + this.extraLength : length) / (float) (scope.toPixels(Float.intBitsToFloat((int) (scope.size() >> 32))) * 3.141592653589793)
                * 360.0f;
        float startValue = ((Number) this.startLength.state.getValue()).floatValue();
        // The rotation in degrees is the sum of the two animated values. It turns the whole
        // drawing, so the two arcs keep their positions relative to each other.
        float rotation = ((Number) this.endLength.state.getValue()).floatValue() + startValue;
        long center = scope.center();
        MultiPurposeHolder context = scope.drawContext();
        long previousSize = context.getSize();
        // save is paired with the restore in finally, so the rotation is undone even when a draw
        // call throws.
        context.getCanvas().save();
        try {
            ((DrawTransform) context.value).rotate(center, rotation);
            // The track starts one gap past the end of the progress arc and stops one gap short of
            // 360. With sweep 90 and gap 11.46 it runs from 101.46 to 348.54. min(sweep, gap)
            // narrows the gaps for small progress, and with sweep 0 the track is a full circle.
            ArcDrawing.drawArc(scope, Math.min(sweep, gap) + sweep, 360.0f - sweep - Math.min(sweep, gap) * 2.0f, trackColor, stroke);
            ArcDrawing.drawArc(scope, 0.0f, sweep, progressColor, stroke);
        } finally {
            BuilderUtil.restore(context, previousSize);
        }
        return UnitValue.INSTANCE;
    }
}
