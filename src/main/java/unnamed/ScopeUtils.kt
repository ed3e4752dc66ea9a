/*
 * Runs the block in a coroutineScope under the caller's continuation; the scope completes only
 * after every child coroutine the block launches.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.Continuation

/** kotlinx.coroutines' coroutineScope, called with the caller's continuation. */
object ScopeUtils {
    @JvmStatic
    fun <R> withScope(block: suspend (CoroutineScope) -> R, completion: Continuation<*>): Any? =
        suspendCall(completion) { coroutineScope { block(this) } }
}
