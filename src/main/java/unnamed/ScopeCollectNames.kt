package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

// s7kt1: the files read and set StateFlowHolder's value (getValue/setValue): Compose's MutableState.
typealias StateFlowHolder<T> = MutableState<T>

/**
 * s7kt1: what ScopeCollectLambda hands its block: the holder together with the calling coroutine's
 * context. No file calls a member of it.
 */
class ScopedHolder(holder: StateFlowHolder<*>, context: CoroutineContext)
