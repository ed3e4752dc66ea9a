package unnamed.scroller

/** The way AutoScroller scrolls its list: UP towards the start, DOWN towards the end. */
enum class ScrollDirection { UP, DOWN }

/**
 * One request to AutoScroller's loop: the direction, the distance per second at speed 1, the step that
 * says how far one step may go, and the action run when the request is taken up. EMPTY stops the loop.
 */
data class ScrollRequest(
    val direction: ScrollDirection,
    val distance: Float,
    val step: () -> Float,
    val mapper: suspend () -> Unit,
) {
    companion object {
        val EMPTY = ScrollRequest(ScrollDirection.UP, 0f, { 0f }, {})
    }
}

/** Whether the list can scroll back, called as a function where the Kotlin callers do. */
fun androidx.compose.foundation.gestures.ScrollableState.canScrollBackward(): Boolean = canScrollBackward

/** Whether the list can scroll on, called as a function where the Kotlin callers do. */
fun androidx.compose.foundation.gestures.ScrollableState.canScrollForward(): Boolean = canScrollForward
