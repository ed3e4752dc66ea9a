package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** kotlinx.coroutines' distinctUntilChanged under the name the callers use. */
fun distinctFlow(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
