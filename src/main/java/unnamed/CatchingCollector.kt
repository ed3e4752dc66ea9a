/*
 * Wraps an upstream flow and runs a suspend action either after the upstream finishes or only when
 * it throws. The file-level suppression lets the code call coroutine library helpers that are
 * internal, such as ThrowingCollector, SafeCollector and catchImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.ThrowingCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.invokeSafely

// kind 0 runs `action` when the upstream completes; any other kind runs it when the upstream fails.
class CatchingCollector(
    val upstream: Flow<Any?>,
    val action: suspend FlowCollector<Any?>.(Throwable?) -> Unit,
    val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> {
                try {
                    upstream.collect(collector)
                } catch (e: Throwable) {
                    // Emissions from the action are rejected once downstream has failed
                    ThrowingCollector(e).invokeSafely(action, e)
                    // The failure is rethrown after the action, so downstream still sees it.
                    throw e
                }
                // On normal completion, the action's emissions go through SafeCollector, which
                // checks the coroutine context they come from.
                val safeCollector = SafeCollector(collector, currentCoroutineContext())
                try {
                    safeCollector.action(null)
                } finally {
                    // Runs even if the action throws, so the collector's intercepted continuation
                    // is always released.
                    safeCollector.releaseIntercepted()
                }
            }
            else -> {
                // Returns null when the upstream completes normally, so the action receives only
                // real upstream exceptions.
                val exception = upstream.catchImpl(collector)
                if (exception != null) {
                    collector.action(exception)
                }
            }
        }
    }
}
