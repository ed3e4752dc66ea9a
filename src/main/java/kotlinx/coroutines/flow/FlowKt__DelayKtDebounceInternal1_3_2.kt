/*
 * Handles one channel receive result for a latest-value relay. A successful value overwrites the
 * shared reference. A failed result either rethrows its cause or flushes the stored value
 * downstream once, then marks the reference DONE.
 */
package kotlinx.coroutines.flow

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.internal.DONE
import kotlinx.coroutines.flow.internal.NULL

import kotlin.jvm.internal.Ref

internal suspend fun emitLatest(
    result: ChannelResult<*>,
    latestValue: Ref.ObjectRef<Any?>,
    downstream: FlowCollector<Any?>,
) {
    val value = result.getOrNull()
    if (!result.isFailure) {
        latestValue.element = value
    }
    if (result.isFailure) {
        val cause = result.exceptionOrNull()
        if (cause != null) {
            throw cause
        }
        val latest = latestValue.element
        if (latest != null) {
            // NULL marks a stored null, so it is turned back into a real null before emitting.
            if (NULL === latest) downstream.emit(null) else downstream.emit(latest)
        }
        latestValue.element = DONE
    }
}
