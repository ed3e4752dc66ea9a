/*
 * Tracks a zoomable page's scale and offsets against the viewport it is drawn in. sourceSize and
 * targetSize are public packed width/height longs that this class only reads. updateSize turns
 * them into an observable ViewportSize and re-clamps the transform. applyOffset and applyZoom send
 * gesture input through ZoomMath.applyGesture and do nothing until updateSize has stored a size.
 * An aspectRatio given at construction is used once, on the first size change, to set the starting
 * vertical offset.
 */
package unnamed;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

public final class ViewportState {
    public final Density density;
    public Float aspectRatio;
    public final MutableState<PageTransform> transform;
    public final MutableState<ViewportSize> sizeState;
    public long sourceSize;
    public long targetSize;
    public final MutatorMutex animator;
    public final MutableState<Boolean> isAnimating;
    public ViewportState(Density density, Float aspectRatio) {
        density.getClass();
        this.density = density;
        this.aspectRatio = aspectRatio;
        // The transform starts at scale 1 with both offsets 0, and the size stays null until
        // updateSize succeeds.
        this.transform = mm1.Q(new PageTransform(1.0f, 0.0f, 0.0f));
        this.sizeState = mm1.Q(null);
        this.targetSize = 0L;
        this.sourceSize = 0L;
        this.animator = new MutatorMutex();
        this.isAnimating = mm1.Q(Boolean.FALSE);
    }


    public final ViewportSize getSize() {
        return (ViewportSize) this.sizeState.getValue();
    }

    public final PageTransform getTransform() {
        return (PageTransform) this.transform.getValue();
    }

    public final void applyOffset(long offset) {
        ViewportSize size = getSize();
        if (size == null) {
            return;
        }
        PageTransform transform = getTransform();
        // The x float's raw bits sit in the high 32 bits and y's in the low 32.
        float offsetX = Float.intBitsToFloat((int) (offset >> 32));
        long mask = 4294967295L;
        float offsetY = Float.intBitsToFloat((int) (offset & mask));
        transform.getClass();
        // The current scale is passed back with a zero centroid, so this call pans without
        // zooming.
        this.transform.setValue(ZoomMath.applyGesture(transform, transform.scale, 0.0f, 0.0f, offsetX, offsetY, size));
    }

    public final void updateSize() {
        long source = this.sourceSize;
        long target = this.targetSize;
        int sourceWidth = (int) (source >> 32);
        // Any dimension of zero or less leaves both the size and the transform unchanged.
        if (sourceWidth <= 0) {
            return;
        }
        long mask = 4294967295L;
        int sourceHeight = (int) (source & mask);
        if (sourceHeight <= 0) {
            return;
        }
        int targetWidth = (int) (target >> 32);
        if (targetWidth <= 0) {
            return;
        }
        int targetHeight = (int) (target & mask);
        if (targetHeight <= 0) {
            return;
        }
        float width = sourceWidth;
        float height = sourceHeight;
        // Scales the target's shape to the source width. Example: source 1000x800 and target
        // 500x2000 give 2000*1000/500 = 4000.
        float contentHeight = (targetHeight * width) / targetWidth;
        ViewportSize size = new ViewportSize(width, height, contentHeight);
        // An unchanged size returns before aspectRatio is used, so a pending ratio waits for a
        // real change.
        if (size.equals(getSize())) {
            return;
        }
        this.sizeState.setValue(size);
        Float ratio = this.aspectRatio;
        this.aspectRatio = null;
        if (ratio != null) {
            // Example: ratio 0.25 with content height 4000 gives offset -1000, which is then
            // clamped into range.
            float offsetY = (-ratio.floatValue()) * contentHeight;
            float scale = il0.w(1.0f, 0.5f, 3.0f);
            this.transform.setValue(new PageTransform(scale, ZoomMath.clampOffset(0.0f, width * scale, width), ZoomMath.clampOffset(offsetY, contentHeight * scale, height)));
            return;
        }
        PageTransform transform = getTransform();
        transform.getClass();
        float scale = il0.w(transform.scale, 0.5f, 3.0f);
        // The existing values are re-clamped against the new size: the second field against width,
        // and the third against content height and viewport height.
        this.transform.setValue(new PageTransform(scale, ZoomMath.clampOffset(transform.offset, width * scale, width), ZoomMath.clampOffset(transform.alpha, contentHeight * scale, height)));
    }

    public final void applyZoom(long centroid, long pan, float zoom) {
        ViewportSize size = getSize();
        if (size == null) {
            return;
        }
        PageTransform transform = getTransform();
        float centroidX = Float.intBitsToFloat((int) (centroid >> 32));
        float centroidY = Float.intBitsToFloat((int) (centroid & 4294967295L));
        long mask = 4294967295L;
        float panX = Float.intBitsToFloat((int) (pan >> 32));
        // Centroid and pan use the same bit packing as applyOffset. zoom takes the place where
        // applyOffset passes the current scale.
        this.transform.setValue(ZoomMath.applyGesture(transform, zoom, centroidX, centroidY, panX, Float.intBitsToFloat((int) (pan & mask)), size));
    }
}
