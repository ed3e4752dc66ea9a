package unnamed

import kotlinx.coroutines.flow.Flow

/** A kotlinx flow collected only for its effects (Flow.launchIn's body, CoroutineTask kind 10). */
typealias DataFlow = Flow<*>
