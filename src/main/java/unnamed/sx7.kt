package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines' MutableStateFlow(value) under the merged name its callers use: [a] hands on to it. */
object sx7 {
    @JvmStatic
    fun <T> a(value: T): rx7<T> = Box(MutableStateFlow(value))

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class Box<T>(flow: MutableStateFlow<T>) : rx7<T>, MutableStateFlow<T> by flow
}
