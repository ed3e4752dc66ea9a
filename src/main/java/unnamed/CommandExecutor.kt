/*
 * Loads a user profile for a command string through a handler map, retrying once after a delay,
 * and records the outcome in the settings store. runCommand calls invokeHandler, which wraps
 * non-cancellation errors in Failure. A failure ends the run, a loaded profile is dispatched as a
 * config entry, and if both attempts return nothing, an existing user's entries are cleared.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class CommandExecutor(
    val handlers: SearchResultLoader,
    val state: UserSettings,
) {
    suspend fun runCommand(s: String): Any? {
        val store = state.store
        val m = s
        // Up to two attempts, waiting before the retry
        for (i in 0 until 2) {
            // Only the second pass waits, so a first-pass success returns without delay.
            if (i > 0) delay(RetryPolicy.delayMillis)
            val o = invokeHandler(m)
            val exceptionOrNull = CallResult.exceptionOrNull(o)
            if (exceptionOrNull != null) {
                return RunFailed
            }
            val profile = o as UserProfile?
            if (profile != null) {
                val entry = ProfileEntry(profile.key, profile.value)
                store.dispatch(SetConfigAction(m, entry, 8.toByte()))
                return RunLoaded(profile)
            }
        }
        // Reached only when both attempts returned null without failing.
        val user = state.getUser(m)
        if (user != null) {
            store.dispatch(RemoveEntryAction(m, null, 2.toByte()))
            store.dispatch(SetConfigAction(m, null, 8.toByte()))
            return RunCleared
        }
        return RunFailed
    }

    suspend fun invokeHandler(s: String): Any? {
        val o = try {
            // A key with no handler yields null, which counts as an empty attempt rather than a
            // failure.
            handlers.parserMap[s]?.load() as UserProfile?
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Interruption is rethrown like cancellation instead of being wrapped in Failure.
            if (e is InterruptedException) throw e
            Failure(e)
        }
        val exceptionOrNull = CallResult.exceptionOrNull(o)
        if (exceptionOrNull != null) {
            exceptionOrNull.printStackTrace()
        }
        return o
    }
}
