/*
 * Suspending action that ignores its scope and switches target from one state entry to the other.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PairActionLambda(
    val target: StateSwitcher,
    val from: StateEntry,
    val to: StateEntry,
    val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        target.transition(from, to)
    }
}
