package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.SharedFlow

/**
 * The read-only view of a shared flow (kotlinx.coroutines' asSharedFlow) under the merged name the view
 * models use for their effect streams: fq6(effects).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class fq6<T>(flow: SharedFlow<T>) : SharedFlow<T> by flow
