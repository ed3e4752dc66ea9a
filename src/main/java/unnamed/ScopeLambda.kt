package unnamed

import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * Suspend block run in a coroutine scope. Kind 24 is Compose's mouse-wheel busyReceive: it takes the
 * next value of [captured] (a channel) while a frame loop keeps the frame clock running, then stops
 * the loop. No other kind is in the files.
 */
@Suppress("UNUSED_PARAMETER")
class ScopeLambda(val kind: Int, completion: Continuation<*>?, val captured: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val job = scope.launch {
            while (isActive) {
                withFrameNanos { }
            }
        }
        try {
            return (captured as ReceiveChannel<*>).receive()
        } finally {
            job.cancel()
        }
    }
}
