package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation

/**
 * The Kotlin callers' AnimationController is a lazy list's state (layoutInfo's totalItemsCount,
 * visibleItemsInfo and mainAxisItemSpacing, canScrollForward/Backward, scroll): Compose's
 * LazyListState. (AnimationController.java is a copy of Compose's internal DefaultScrollableState.)
 */
typealias AnimationController = LazyListState

/** ScrollableState.scroll, called with the caller's continuation. */
fun ScrollableState.scroll(priority: MutatePriority, block: suspend (ScrollScope) -> Unit, completion: Continuation<*>): Any? =
    suspendCall(completion) { scroll(priority) { block(this) } }
