// Stand-in for AndroidX DataStore internals (DataStoreImpl, its State classes and the steps of its data flow)
// that ResumableTask2 kind 12 uses: the library's classes are internal and cannot be reached from here, so the
// members kind 12 calls are written out, the flow steps handed on to kotlinx.coroutines' operators. Nothing in
// the files constructs kind 12. They live in unnamed.datastore because unnamed.PreferenceStore is the app's own
// settings store, another thing; ResumableTask2 imports these by name.
package unnamed.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/** A store's state and its version. */
abstract class StoreState(val version: Int)

class UninitializedState : StoreState(-1)

class DataState(val value: Any?, version: Int) : StoreState(version)

class ReadErrorState(val error: Throwable, version: Int) : StoreState(version)

/** The store is closed: no state follows. */
class FinalState(val error: Throwable) : StoreState(Int.MAX_VALUE)

class PendingState(version: Int) : StoreState(version)

/** What the store runs under. */
class StoreCore(val owner: Any?)

/** The store's cached state. */
class StateHolder(val flow: MutableStateFlow<StoreState>)

/** A data store: its core and its cached state. */
class PreferenceStore(val core: StoreCore, val stateHolder: StateHolder) {
    /** The state as cached; how the library reads it from storage is not in the files. */
    suspend fun readState(): StoreState = stateHolder.flow.value
}

/** Checks that [owner] may read now; the check is not in the files, so it passes. */
fun requireReady(owner: Any?) {
}

/** Kind 1: what runs when a collector starts; its body (the collector count) is not in the files: Unit. */
class StoreUpdateTask(val store: PreferenceStore, val completion: Any?, val kind: Int) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}

/** What runs when collection ends; its body (the collector count) is not in the files: Unit. */
class CompletionHandler(val store: PreferenceStore, val completion: Any?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
    }
}

/** Kind 2: keeps states while the store is not closed. */
class StatePredicate(val arity: Int, val completion: Any?, val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is FinalState
}

/** Skips the data states [start] (already emitted) covers. */
class StateMapper(val kind: Int, val completion: Any?, val start: StoreState) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state is DataState && state.version <= start.version
}

/** A step of the data flow: [upstream] with a start action, or (kind 1) with the leading states [skip] takes dropped. */
class FlowStage private constructor(flow: Flow<Any?>) : Flow<Any?> by flow {
    constructor(start: suspend (FlowCollector<Any?>) -> Unit, upstream: Flow<Any?>) : this(upstream.onStart { start(this) })

    constructor(upstream: Flow<Any?>, skip: suspend (Any?) -> Boolean, kind: Int) : this(upstream.dropWhile(skip))
}

/** [upstream] while [predicate] holds. */
class FilteredFlow(upstream: Flow<Any?>, predicate: suspend (Any?) -> Boolean, val kind: Int) : Flow<Any?> by upstream.takeWhile(predicate)

/** The states' values: a data state gives its value, a read error is thrown. */
class DistinctFlow(upstream: Flow<Any?>, val kind: Int) : Flow<Any?> by upstream.map({ state ->
    when (state) {
        is DataState -> state.value
        is ReadErrorState -> throw state.error
        else -> error("unexpected state $state")
    }
})

/** [upstream] with [action] run when collection ends. */
class CompletingFlow(upstream: Flow<Any?>, action: suspend (FlowCollector<Any?>, Throwable?) -> Unit, val kind: Int) :
    Flow<Any?> by upstream.onCompletion({ cause -> action(this, cause) })
