/*
 * Base class that keeps a UiState in a lazily built MutableStateFlow, while subclasses supply the
 * initial state, actions, fetching and lookup.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

abstract class StateHolder(val initial: StateSeed?) {

    /**
     * The flow is built on the first getStateFlow call, so createInitialState runs then rather
     * than in this constructor.
     */
    private val stateFlow = lazy {
        MutableStateFlow(createInitialState())
    }

    abstract fun createInitialState(): UiState
    abstract suspend fun onAction(action: PageSource): Any?
    abstract suspend fun fetch(): Result<Any?>

    suspend fun awaitResult(): Result<Any?> = withContext(DispatcherSet.current.io) {
        fetch()
    }

    fun getStateFlow(): MutableStateFlow<UiState> = stateFlow.value
    abstract suspend fun lookup(key: String): Any?
    fun getState(): UiState = getStateFlow().value
    fun updateState() {
        getStateFlow().update { createInitialState() }
    }
}
