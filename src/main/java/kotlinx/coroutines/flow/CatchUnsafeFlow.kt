/*
 * Collects an upstream flow, or an array of flows, in one of several ways chosen by an integer tag
 * fixed at construction. The field thisCatch holds the upstream source and action holds the
 * handler, predicate or object that shapes the collection. collect switches on the tag. Some
 * branches wrap the downstream collector and collect upstream through that wrapper. Others catch
 * upstream failures with catchImpl and then decide whether to handle them, retry or rethrow. Any
 * tag outside 0 to 8 combines the flows in thisCatch.
 */
package kotlinx.coroutines.flow

import androidx.compose.runtime.`Recomposer$join$2`
import com.google.firebase.sessions.SessionDatastoreImpl
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.ui.`MainViewModel$special$$inlined$map$1$2`
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteFragmentViewModel
import com.prinonor.ui.menuFragments.favorite.viewModel.FavoriteState
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.combineInternal

class CatchUnsafeFlow : Flow<Any?> {
    /**
     * Selects the branch in collect, and the primary constructor accepts any value; values outside
     * 0 to 8 fall to the combine branch, which casts thisCatch to an array of flows.
     */
    val classId: Int
    /**
     * For tags 1 and 7 this must be a CatchUnsafeFlow and for the default branch an array of
     * flows; any other type fails with a ClassCastException only when collect runs.
     */
    val thisCatch: Any?
    val action: Any?

    constructor(classId: Int, thisCatch: Any?, action: Any?) {
        this.classId = classId
        this.thisCatch = thisCatch
        this.action = action
    }

    /**
     * Fixes the tag at 4, so collecting runs action first and then collects thisCatch.
     */
    constructor(action: suspend FlowCollector<Any?>.() -> Unit, thisCatch: MutableStateFlow<*>) {
        this.classId = 4
        this.action = action
        this.thisCatch = thisCatch
    }

    /**
     * Fixes the tag at 6, so action is used as a predicate alongside a per-collection Boolean
     * flag.
     */
    constructor(thisCatch: Flow<*>, action: suspend (Any?) -> Boolean) {
        this.classId = 6
        this.thisCatch = thisCatch
        this.action = action
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (classId) {
            0 -> {
                // catch: an upstream failure is handed to the action
                val cause = (thisCatch as Flow<Any?>).catchImpl(collector)
                // catchImpl returns null when upstream completed normally, so the handler runs
                // only on failure; it gets the same downstream collector and can emit fallback
                // values.
                if (cause != null) {
                    val handler = action as suspend FlowCollector<Any?>.(Throwable) -> Unit
                    handler(collector, cause)
                }
            }
            // Tags 1, 2, 3 and 8 collect upstream through a wrapper built from the downstream
            // collector and action, and the wrapper does the per-value work.
            1 -> (thisCatch as CatchUnsafeFlow).collect(
                `MainViewModel$special$$inlined$map$1$2`(collector, action as SessionDatastoreImpl)
            )
            2 -> (thisCatch as Flow<Any?>).collect(
                `StartedLazily$command$1$1`(collector, action as UpdateWorker, 6)
            )
            3 -> (thisCatch as Flow<Any?>).collect(
                `StartedLazily$command$1$1`(collector, action as DownloadFragmentViewModel, 8)
            )
            4 -> {
                // onStart: the action runs on a safe collector before upstream is collected
                val safeCollector = SafeCollector(collector, coroutineContext)
                // A failure in the start action skips upstream collection entirely, because the
                // exception leaves collect before the upstream collect line.
                try {
                    val start = action as suspend FlowCollector<Any?>.() -> Unit
                    start(safeCollector)
                } finally {
                    // Runs whether the start action returns or throws, so the safe collector is
                    // released before upstream is collected with the plain collector.
                    safeCollector.releaseIntercepted()
                }
                (thisCatch as Flow<Any?>).collect(collector)
            }
            5 -> {
                // retryWhen: upstream is collected again while the predicate allows it
                var attempt = 0L
                var shallRetry: Boolean
                do {
                    // Reset on every pass so that a normal upstream completion ends the loop.
                    shallRetry = false
                    val cause = (thisCatch as Flow<Any?>).catchImpl(collector)
                    if (cause != null) {
                        val predicate = action as suspend FlowCollector<Any?>.(Throwable, Long) -> Boolean
                        if (predicate(collector, cause, attempt)) {
                            shallRetry = true
                            attempt++
                        } else {
                            // The cause the predicate refused reaches the caller of collect
                            // unchanged.
                            throw cause
                        }
                    }
                } while (shallRetry)
            }
            6 -> {
                // Created on every collect call, so separate collections of this flow never share
                // the flag.
                val flag = Ref.BooleanRef()
                (thisCatch as Flow<Any?>).collect(
                    `DistinctFlowImpl$collect$2`(flag, collector, action as Function2<Any?, Continuation<Boolean>, Any?>)
                )
            }
            7 -> {
                // takeWhile: the collector aborts upstream once the predicate fails
                val predicateCollector = `StartedLazily$command$1$1`(11, action as `Recomposer$join$2`, collector)
                try {
                    (thisCatch as CatchUnsafeFlow).collect(predicateCollector)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collection's own predicate collector is
                    // absorbed; an abort owned by any other collector keeps propagating.
                    // ensureActive still throws if the coroutine was cancelled meanwhile.
                    if (e.owner !== predicateCollector) throw e
                    coroutineContext.ensureActive()
                }
            }
            8 -> (thisCatch as Flow<Any?>).collect(`StartedLazily$command$1$1`(collector, action, 13))
            else -> {
                // combine of the given flows through the favorites transform
                val flows = thisCatch as Array<Flow<Any?>>
                // The transform's five parameters are filled from the latest values in the order
                // the flows appear in the array.
                val transform = CombineSuspendLambda(
                    null,
                    action as suspend (List<*>, List<*>, FavoriteState, String, FavoriteFragmentViewModel.FavoriteUiState) -> Any?
                )
                collector.combineInternal(
                    flows,
                    { null },
                    transform as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                )
            }
        }
    }
}
