package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Stand-in for Compose foundation's internal MouseWheelScrollingLogic, whose waitNextScrollDelta step
 * is CoroutineTask kind 21: not reachable here (src/main/java/unnamed/ViewFlingBehavior.kt is a copy of
 * a newer version of it, built on ScrollingLogic, ScrollConfig and the velocity trackers, all internal
 * in the served foundation 1.9.0, which runs its own mouse-wheel scrolling). Only the member kind 21
 * reads: the queue of wheel deltas (ViewFlingBehavior.kt's events). Nothing in the program creates one.
 */
public final class ViewFlingBehavior {
    public final Channel flingState = ChannelKt.Channel(Integer.MAX_VALUE, BufferOverflow.SUSPEND, null);
}
