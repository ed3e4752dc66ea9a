package unnamed

import androidx.compose.material3.SwipeToDismissBoxState

/**
 * Material3's SwipeToDismissBoxState under the name the swipe bodies use (BranchingLambda kind 12 resets
 * it through CoroutineTask kind 29). Its anchored draggable state is internal to material3, so the
 * state stands for it.
 */
typealias DeferredState = SwipeToDismissBoxState

val SwipeToDismissBoxState.anchoredState: SwipeToDismissBoxState
    get() = this
