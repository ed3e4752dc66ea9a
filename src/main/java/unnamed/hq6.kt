package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/**
 * kotlinx.coroutines' StateFlow under the merged name the view models use for their read-only state
 * (uoa.k gives one over an rx7: [of], asStateFlow).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface hq6<T> : StateFlow<T> {
    companion object {
        @JvmStatic
        fun <T> of(flow: StateFlow<T>): hq6<T> = ReadOnly(flow)
    }

    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class ReadOnly<T>(flow: StateFlow<T>) : hq6<T>, StateFlow<T> by flow
}
