package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import kotlin.coroutines.Continuation

/**
 * The empty scroll block of ScrollableState.stopScroll: taking the scroll mutex cancels a running
 * scroll, the block itself does nothing.
 */
@Suppress("UNUSED_PARAMETER")
class ScrollLambda(arity: Int, completion: Continuation<*>?, variant: Int) : suspend (ScrollScope) -> Unit {
    override suspend fun invoke(scope: ScrollScope) {
    }
}
