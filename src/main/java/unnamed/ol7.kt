package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * kotlinx.coroutines' MutableSharedFlow under the merged name the view models use for their one-off
 * effects (pl7.b makes one); f is its tryEmit.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface ol7<T> : MutableSharedFlow<T> {
    fun f(value: T): Boolean = tryEmit(value)
}
