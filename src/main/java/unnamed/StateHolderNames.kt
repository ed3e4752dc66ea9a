package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/*
 * StateHolder.kt's names. Nothing in the files extends StateHolder, so its state and seed types are only
 * the types its lines name (a subclass's own state and seed implement them); the dispatchers are the
 * built DefaultDispatchers.
 */

/** The state a StateHolder keeps in its flow (createInitialState's result). */
interface UiState

/** The value a StateHolder is constructed from (its `initial`; nothing in the file reads it). */
interface StateSeed

/** The dispatchers StateHolder.awaitResult runs on: `current.io` is DefaultDispatchers.io (Dispatchers.IO). */
object DispatcherSet {
    val current: DispatcherSet get() = this
    val io: CoroutineDispatcher get() = DefaultDispatchers.io
}
