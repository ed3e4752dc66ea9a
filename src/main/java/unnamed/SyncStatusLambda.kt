/*
 * Detects a long press from touch or stylus input. After the first down, it waits up to the
 * long-press timeout for release or cancellation. If the timeout fires first, it launches the
 * target's long-press handler with a shared pressed-state flow, then waits for the release and
 * consumes it.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.syncStatus(
    coroutineScope: CoroutineScope,
    target: LoadingStateHolder
) {
    val stateFlow = MutableStateFlow(false)
    val delayMillis = viewConfiguration.longPressTimeoutMillis
    val initial = PointerEventPass.Initial

    val down = awaitFirstDown()
    // Only touch and stylus input can start a long press
    if (down.type != PointerType.Touch && down.type != PointerType.Stylus) {
        return
    }

    try {
        try {
            // Releasing before the timeout ends the gesture quietly, and only the timeout
            // exception leads to the long-press path.
            withTimeout(delayMillis) {
                waitForUpOrCancellation(initial)
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            // UNDISPATCHED runs the handler up to its first suspension before this gesture resumes
            // waiting.
            coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
                target.onLongPress(stateFlow)
            }
            waitForUpOrCancellation(initial)?.consume()
        }
    } finally {
        // The pressed state is cleared however the gesture ends
        stateFlow.value = false
    }
}
