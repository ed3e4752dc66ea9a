package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * kotlinx.coroutines' Channel under the merged name its Java callers use (xm0.b makes one); d is its
 * trySend, which Java cannot call by name (it returns an inline class).
 */
interface mo0<E> : Channel<E> {
    fun d(element: E) {
        trySend(element)
    }

    companion object {
        /** Channel(capacity, onBufferOverflow, onUndeliveredElement) with the defaults the mask leaves out. */
        @JvmStatic
        fun <E> of(capacity: Int, mask: Int): mo0<E> = Box(Channel(capacity, BufferOverflow.SUSPEND))
    }

    private class Box<E>(channel: Channel<E>) : mo0<E>, Channel<E> by channel
}
