/*
 * Runs block with a ScopedHolder pairing holder and the calling scope's coroutine context, then
 * discards its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopeCollectLambda(
    val block: suspend (ScopedHolder) -> Any?,
    val holder: StateFlowHolder<Any?>,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val zd = ScopedHolder(holder, scope.coroutineContext)
        block(zd)
    }
}
