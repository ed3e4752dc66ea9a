/*
 * Drives continuous scrolling of an AnimationController in one direction from a stream of
 * requests. requestScroll checks the edge, starts one runScrollLoop coroutine in scope if none is
 * active, and posts the request to a conflated channel. The loop polls that channel on each pass,
 * so newer requests change direction, distance and step without restarting it. stopScrolling posts
 * the EMPTY marker and cancels the job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
// s7lib1: the request types (unnamed/scroller; unnamed.reader has others under these names) and Compose's scroll animation
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import unnamed.scroller.ScrollDirection
import unnamed.scroller.ScrollRequest
import unnamed.scroller.canScrollBackward
import unnamed.scroller.canScrollForward

class AutoScroller(
    val connectivity: AnimationController,
    val scope: CoroutineScope,
    val speedProvider: () -> Float,
) {

    /**
     * Conflated: holds only the newest unread request, so a new one replaces any unread one
     * instead of queuing.
     */
    val requests = Channel<ScrollRequest>(Channel.CONFLATED)

    var job: Job? = null

    suspend fun runScrollLoop() {
        // Only a pending request starts the loop; later polls keep the last request when nothing new arrived
        var req = requests.tryReceive().getOrNull() ?: return
        if (req == ScrollRequest.EMPTY) return
        var (direction, distance, scroll) = req
        // Scroll amount per millisecond of animation; dividing a step by it below gives the
        // animation length.
        var scrollAtlas = speedProvider() * distance / 1000f
        req.mapper.invoke()

        while (when (direction) {
                ScrollDirection.UP -> connectivity.canScrollBackward()
                ScrollDirection.DOWN -> connectivity.canScrollForward()
            }
        ) {
            val scrolled = scroll.invoke()
            // A zero or negative step waits 100 ms and polls again instead of animating.
            if (scrolled <= 0) {
                delay(100)
            } else {
                val steps = scrolled / scrollAtlas
                // Each pass animates for 1 to 100 ms, and the amount is scaled to match: scrolled
                // 50 at 0.2 per ms gives 250 steps, ms 100 and 100/250*50 = 20 px.
                val ms = steps.toLong().coerceIn(1, 100)
                val rpx = ms / steps * scrolled * when (direction) {
                    ScrollDirection.UP -> -1
                    ScrollDirection.DOWN -> 1
                }

                connectivity.animateScrollBy(rpx, tween(ms.toInt(), 0, LinearEasing))
            }

            // Keeps the current request when none is pending; its mapper still runs again on every
            // pass.
            req = requests.tryReceive().getOrNull() ?: req
            if (req == ScrollRequest.EMPTY) return
            direction = req.direction
            distance = req.distance
            scroll = req.step
            scrollAtlas = speedProvider() * distance / 1000f
            req.mapper.invoke()
        }
    }

    fun requestScroll(
        direction: ScrollDirection,
        distance: Float,
        step: () -> Float,
        mapper: suspend () -> Unit,
    ): Boolean {
        val canScroll = when (direction) {
            ScrollDirection.UP -> connectivity.canScrollBackward()
            ScrollDirection.DOWN -> connectivity.canScrollForward()
        }
        if (!canScroll) return false
        // One running loop per scroller; later calls only feed the channel.
        if (job?.isActive != true) {
            job = scope.launch { runScrollLoop() }
        }
        requests.trySend(ScrollRequest(direction, distance, step, mapper))
        return true
    }

    suspend fun stopScrolling() {
        // The marker makes the loop return if it polls before the cancel takes effect.
        requests.send(ScrollRequest.EMPTY)
        job?.cancelAndJoin()
        job = null
    }
}
