/*
 * Draws a loading animation: a stroked, mirrored line shape travels along a path built in
 * onSizeChanged, while a background-colored ring centered on the bottom-left corner opens a
 * growing hole behind it. onSizeChanged must run first, because it sets maxRadius and gives
 * pathMeasure its path. Each onDraw reads animationTime, places and turns the shape from
 * pathMeasure, and widens progressRadius. animationTime is treated as milliseconds, since onDraw
 * multiplies it by 1,000,000 to get nanoseconds for the spring.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.provider.Settings;
import android.view.Choreographer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

public final class AnimatedLoaderView extends View {
    /**
     * firstScale and secondScale are how far the second segment's start moves in x and y, in
     * unscaled units, per unit of springValue.
     */
    public static final float firstScale = 0.517395f;
    public static final float secondScale = -0.26947784f;
    public static final g23 spring = new g23(0.4f, 1500.0f);
    /**
     * sweep is computed from (animationTime - sweepStart) / sweepRange, so the full run along the
     * path starts at sweepStart and spans sweepRange more time units.
     */
    public static final float sweepStart = 88.50435f;
    public static final float sweepRange = 311.49567f;
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(0.8f);
    public static final AccelerateDecelerateInterpolator decelerateInterpolator = new AccelerateDecelerateInterpolator();
    /**
     * Set to the view's diagonal, so a circle of this radius around the bottom-left corner covers
     * the whole view.
     */
    public float maxRadius;
    /**
     * Only grows, because onDraw keeps the maximum of the old value and the new limit, so the hole
     * never shrinks; at 0 the whole view is filled with the background color.
     */
    public float progressRadius;
    public float animationTime;
    public yc7 listener;
    public final PointF center;
    public final float scale;
    public final Paint strokePaint;
    public final Paint backgroundPaint;
    public final float ringGap;
    public final float lineLength;
    public final Path outerPath;
    public final Path linePath;
    public final Matrix matrix;
    public final PathMeasure pathMeasure;
    public final float[] position;
    public final float[] tangent;
    public long startTime;
    public final float durationScale;
    public final bw7 frameCallback;

    public AnimatedLoaderView(Context context, int backgroundColor, PointF center) {
        super(context);
        this.center = center;
        // scale is 288/768 = 0.375 times the display density, e.g. 0.75 at density 2; every shape
        // coordinate is multiplied by it.
        this.scale = 288.0f * getResources().getDisplayMetrics().density / 768.0f;
        Paint strokePaint = new Paint(1);
        strokePaint.setColor(-1);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 60 scaled units, 45 pixels at density 2.
        strokePaint.setStrokeWidth(60.0f * scale);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        this.strokePaint = strokePaint;
        Paint backgroundPaint = new Paint(1);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        this.backgroundPaint = backgroundPaint;
        // 16 density-independent pixels, 32 pixels at density 2, kept between the shape and the
        // hole's edge.
        this.ringGap = getResources().getDisplayMetrics().density * 16.0f;
        this.lineLength = scale * 140.0f;
        this.outerPath = new Path();
        this.linePath = new Path();
        this.matrix = new Matrix();
        this.pathMeasure = new PathMeasure();
        this.position = new float[]{0.0f, 0.0f};
        this.tangent = new float[]{0.0f, 0.0f};
        this.startTime = -1L;
        // Reads the system animator duration scale, defaulting to 1.0 when the setting is absent.
        this.durationScale = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0f);
        this.frameCallback = new bw7(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Stops frame callbacks so none run for a detached view.
        Choreographer.getInstance().removeFrameCallback(frameCallback);
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Throws NullPointerException when canvas is null.
        canvas.getClass();
        long nanos = (long) (animationTime * 1_000_000.0f);
        float springValue = spring.e(0.0f, 1.0f, 0.0f, nanos);
        float sweep = il0.w((animationTime - sweepStart) / sweepRange, 0.0f, 1.0f);
        float interpolation = accelerateInterpolator.getInterpolation(sweep);
        float time = animationTime;
        // Before sweepStart, length falls from lineLength at time 0 toward 0, moving the shape
        // from center back up the first segment; afterward it is the accelerated fraction of the
        // whole path length.
        float length = time < sweepStart ? (1.0f - decelerateInterpolator.getInterpolation(time / sweepStart)) * lineLength : pathMeasure.getLength() * interpolation;
        pathMeasure.getPosTan(length, position, tangent);
        // Shrinks from 1 to 0.4 as the interpolation goes from 0 to 1; onSizeChanged depends on
        // the 0.4 end value.
        float iconScale = (interpolation * (-0.6f)) + 1.0f;
        float height = getHeight();
        float distance = (float) Math.hypot(position[0], position[1] - height);
        // The hole is limited both by time and by the shape: its edge stays ringGap plus the
        // shape's scaled extent short of the shape's distance from the bottom-left corner.
        float limit = Math.min(maxRadius * sweep, (distance - ((218.30377f * scale) * iconScale)) - ringGap);
        progressRadius = Math.max(progressRadius, limit);
        Paint paint = backgroundPaint;
        if (progressRadius <= 0.0f) {
            canvas.drawColor(paint.getColor());
        } else {
            // Width (maxRadius + ringGap) - progressRadius at the midway radius paints from
            // progressRadius out to maxRadius + ringGap; e.g. maxRadius 1000, ringGap 32,
            // progressRadius 200 gives width 832 at radius 616, covering 200 to 1032.
            paint.setStrokeWidth((maxRadius + ringGap) - progressRadius);
            canvas.drawCircle(0.0f, height, (progressRadius + (maxRadius + ringGap)) / 2.0f, backgroundPaint);
        }
        // At springValue 0 the second segment starts at (-96.59, -54.053) and points straight down
        // for 184.55301 units; its angle and start move with springValue.
        float radians = 0.4801916f * springValue;
        float startX = -96.59f + (firstScale * springValue);
        float startY = -54.053f + (secondScale * springValue);
        float endY = startY + (((float) Math.cos(radians)) * 184.55301f);
        float endX = startX + (((float) Math.sin(radians)) * 184.55301f);
        linePath.rewind();
        linePath.moveTo((-135.75f) * scale, (-130.5f) * scale);
        linePath.lineTo(0.193f * scale, 130.5f * scale);
        linePath.moveTo(startX * scale, startY * scale);
        linePath.lineTo(endX * scale, endY * scale);
        outerPath.rewind();
        Matrix matrix = this.matrix;
        // The first copy rotates 10 degrees per unit of springValue about the first segment's end;
        // postScale then mirrors that transform across the vertical axis, so outerPath holds both
        // halves of a symmetric shape.
        matrix.setRotate(10.0f * springValue, 0.193f * scale, 130.5f * scale);
        outerPath.addPath(linePath, matrix);
        matrix.postScale(-1.0f, 1.0f);
        outerPath.addPath(linePath, matrix);
        float degrees = (float) Math.toDegrees((float) Math.atan2(tangent[1], tangent[0]));
        float posX = position[0];
        float posY = position[1];
        int saveCount = canvas.save();
        try {
            canvas.translate(posX, posY);
            // Subtracting 90 degrees turns the shape's local y axis onto the path tangent.
            canvas.rotate(degrees - 90.0f);
            canvas.scale(iconScale, iconScale);
            canvas.drawPath(outerPath, strokePaint);
        } finally {
            // Undoes translate, rotate and scale even when drawing throws.
            canvas.restoreToCount(saveCount);
        }
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        float diagonal = (float) Math.hypot(w, h);
        this.maxRadius = diagonal;
        // The arc circle has radius 0.2 times the width and is centered arcRadius right of center,
        // so the arc starts at center and, sweeping -160 degrees from 180, ends at 20 degrees at
        // (arcEndX, y); 0.34202015 and 0.9396926 are sin 20 and cos 20, the exit direction.
        float arcRadius = w * 0.2f;
        float x = this.center.x + arcRadius;
        double radians = Math.toRadians(20.0d);
        float arcEndX = ((float) Math.cos(radians) * arcRadius) + x;
        float y = this.center.y + ((float) Math.sin(radians) * arcRadius);
        // At the path's end iconScale is 0.4, so onDraw's limit there is reach minus the
        // 0.4-scaled extent minus ringGap, exactly the diagonal, and the hole covers the view.
        float base = diagonal + (218.30377f * this.scale * 0.4f);
        float gap = this.ringGap;
        float reach = base + gap;
        float dy = y - h;
        // Solve for the distance along the 20 degree direction at which the path leaves the ring
        float projection = (-0.9396926f * dy) + (arcEndX * 0.34202015f);
        float negated = -projection;
        // travel is t = -b + sqrt(b² - (|P - corner|² - reach²)), where b is the exit direction
        // dotted with P - corner, the larger root.
        float travel = negated + ((float) Math.sqrt((projection * projection) - (((arcEndX * arcEndX) + (dy * dy)) - (reach * reach))));
        Path path = new Path();
        // The path starts lineLength above center, drops to center, follows the arc, then runs
        // straight out to the reach circle, left open.
        path.moveTo(this.center.x, this.center.y - this.lineLength);
        path.lineTo(this.center.x, this.center.y);
        path.arcTo(x - arcRadius, this.center.y - arcRadius, x + arcRadius, this.center.y + arcRadius, 180.0f, -160.0f, false);
        path.lineTo(arcEndX + (0.34202015f * travel), (-0.9396926f * travel) + y);
        this.pathMeasure.setPath(path, false);
    }
}
