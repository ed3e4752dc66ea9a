package unnamed

import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation

/** Compose's MutatorMutex.mutate with the default priority, called with the caller's continuation. */
object Mutations {
    @JvmStatic
    fun <R> run(mutex: MutatorMutex, block: suspend () -> R, completion: Continuation<*>): Any? =
        suspendCall(completion) { mutex.mutate(block = block) }
}
