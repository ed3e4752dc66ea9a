/*
 * Keeps an in-memory Preferences snapshot in a state flow and writes it back to the DataStore. The
 * first snapshot comes either from a background read or from a blocking read, whichever installs
 * it first. update edits the snapshot with a compare-and-set retry loop and then signals a
 * conflated channel, and a background coroutine answers each signal by writing the latest
 * snapshot.
 */
package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.Preferences as ImageResult
import androidx.datastore.preferences.core.Preferences.Key as ConfigKey
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class SharedStateLoader(val mutex: DataStore<Preferences>) {

    val state =
        MutableStateFlow<ImageResult?>(null)

    // ONE persistent loader
    val pending: Deferred<ImageResult>

    val events: Channel<Unit>

    val updates: Flow<ImageResult>

    init {
        // The scope is only needed while wiring up the background work below
        val scope = CoroutineScope(o68.a() + b52.a)

        // Reads the store's first snapshot once in the background; awaitValue uses it as the seed.
        pending = scope.async(b52.b) {
            mutex.data.first()
        }

        // Because the channel is conflated, several updates made before the writer runs collapse
        // into one write, which still stores the newest state.
        events = Channel(Channel.CONFLATED)

        // Every signalled change is written back to the store
        scope.launch {
            for (ignored in events) {
                runGuarded()
            }
        }

        // Each collector first waits for a loaded snapshot, so it never sees the initial null.
        updates = flow {
            awaitValue()
            emitAll(state.filterNotNull())
        }
    }

    /**
     * Suspends ONLY until first loaded snapshot exists.
     */
    suspend fun awaitValue() {
        val b = state
        if (b.value == null) {
            // compareAndSet from null keeps any snapshot that update or getOrCreateState installed
            // in the meantime.
            b.compareAndSet(null, pending.await())
        }
    }

    fun update(
        transform: Function1<ImageResult, ImageResult>
    ) {
        getOrCreateState()

        // If another caller replaced the state between the read and the compareAndSet, the
        // transform runs again on the fresh value.
        while (true) {

            val a = checkNotNull(state.value)

            val builder = a.toMutablePreferences()
            transform(builder)

            if (state.compareAndSet(a, builder.toPreferences())) {
                // trySend on a conflated channel never suspends, so update stays non-suspending.
                events.trySend(Unit)
                return
            }
        }
    }

    suspend fun persist() {
        awaitValue()
        mutex.updateData { current -> state.value ?: current }
    }

    fun submit(config: ConfigKey<*>): Any? =
        getOrCreateState().get(config)

    /**
     * Writes the current state to the store; failures other than
     * cancellation are only printed.
     */
    suspend fun runGuarded() {
        try {
            mutex.updateData { current -> state.value ?: current }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getOrCreateState(): ImageResult {
        val b = state
        val value = b.value

        if (value == null) {

            // Blocks the calling thread until the first read finishes; the result is read back
            // from the flow because a concurrent seed may have won.
            b.compareAndSet(null, runBlocking(vi2.c) {
                mutex.data.first()
            })

            return checkNotNull(b.value)
        }

        return value
    }
}
