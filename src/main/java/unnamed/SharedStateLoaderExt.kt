package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.update

/*
 * The SharedStateLoader members its callers use under other names.
 */

/** Loads the first snapshot if there is none yet (getOrCreateState). */
fun SharedStateLoader.ensureLoaded() {
    getOrCreateState()
}

/** The change signal: each value sent has the loader write its state back to the store. */
val SharedStateLoader.changes: SendChannel<Unit>
    get() = events

fun SendChannel<Unit>.tryEmit(value: Unit): Boolean = trySend(value).isSuccess

/** Replaces the state with transform's result on the loaded snapshot and has it written back. */
fun SharedStateLoader.updateData(transform: (Preferences) -> Preferences) {
    getOrCreateState()
    state.update { transform(checkNotNull(it)) }
    events.trySend(Unit)
}

/** The loaded snapshot (getOrCreateState). */
fun SharedStateLoader.snapshot(): Preferences = getOrCreateState()

operator fun <T> SharedStateLoader.get(key: Preferences.Key<T>): T? = getOrCreateState()[key]
