/*
 * Wraps a new MutableSharedFlow in Box, so callers get an ol7 whose f is that flow's tryEmit.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/** kotlinx.coroutines' MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) under the merged name its callers use. */
object pl7 {
    @JvmStatic
    fun <T> b(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow): ol7<T> =
        Box(MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow))

    /**
     * Box hands every MutableSharedFlow member to the wrapped flow; ol7 adds only f on top.
     */
    @OptIn(ExperimentalForInheritanceCoroutinesApi::class)
    private class Box<T>(flow: MutableSharedFlow<T>) : ol7<T>, MutableSharedFlow<T> by flow
}
