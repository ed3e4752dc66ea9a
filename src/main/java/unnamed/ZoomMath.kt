package unnamed

/**
 * The viewport's zoom math, written from ViewportState's calls: a transform is (scale, x offset,
 * y offset) of the page drawn at that scale inside the viewport.
 */
object ZoomMath {
    /**
     * The transform at [scale] (kept within 0.5..3, as ViewportState keeps it), zoomed about the
     * centroid and moved by the pan; each offset is then clamped to the viewport.
     */
    @JvmStatic
    fun applyGesture(
        transform: PageTransform,
        scale: Float,
        centroidX: Float,
        centroidY: Float,
        panX: Float,
        panY: Float,
        size: ViewportSize,
    ): PageTransform {
        val newScale = il0.w(scale, 0.5f, 3.0f)
        // The point under the centroid stays under it while the scale changes.
        val ratio = newScale / transform.scale
        val x = centroidX - (centroidX - transform.offset) * ratio + panX
        val y = centroidY - (centroidY - transform.alpha) * ratio + panY
        return PageTransform(
            newScale,
            clampOffset(x, size.width * newScale, size.width),
            clampOffset(y, size.contentHeight * newScale, size.height),
        )
    }

    /**
     * An offset that keeps content of [contentSize] covering a viewport of [viewportSize]
     * (between viewportSize - contentSize and 0); content smaller than the viewport is centred.
     */
    @JvmStatic
    fun clampOffset(offset: Float, contentSize: Float, viewportSize: Float): Float {
        val slack = viewportSize - contentSize
        if (slack >= 0.0f) {
            return slack / 2.0f
        }
        return offset.coerceIn(slack, 0.0f)
    }
}
