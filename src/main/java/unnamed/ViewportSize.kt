package unnamed

/** The viewport's measured size (width x height) and the page's content height at that width. */
data class ViewportSize(val width: Float, val height: Float, val contentHeight: Float)
