package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kotlinx.coroutines' MutableStateFlow under the merged name the view models use (sx7.a makes one);
 * k is its compareAndSet, which their retry loops call.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface rx7<T> : MutableStateFlow<T>, hq6<T> {
    fun k(expect: T, update: T): Boolean = compareAndSet(expect, update)
}
