// s7lib6: the block runs as Compose's pointer-input block (its function type has the scope as first parameter)
@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed

// s7lib6: the block's receiver is Compose's pointer scope; its waits under the names used here
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as ProgressTracker
import androidx.compose.ui.input.pointer.PointerEventPass as EventPass
import unnamed.release.PointerGestures
import unnamed.release.PointerWaits
import unnamed.release.awaitEvent

class ReleaseAfterCoroutine(
    private val variant: Byte,
    private val onComplete: (Any) -> Unit
) : suspend (ProgressTracker) -> Any? {

    override suspend fun invoke(tracker: ProgressTracker): Any? {
        return when (variant.toInt()) {
            0 -> {
                val initial = EventPass.Initial
                PointerGestures.awaitDown(tracker, false, initial)

                // The finally guarantees every onComplete(true) is followed by onComplete(false),
                // even on cancellation or an exception while waiting.
                onComplete(true)
                try {
                    var event = tracker.awaitEvent(initial)
                    // Keep waiting while any pointer is still pressed
                    while (true) {
                        val changes = event.changes
                        var anyPressed = false
                        for (i in 0 until changes.size) {
                            if (changes[i].pressed) {
                                anyPressed = true
                                break
                            }
                        }
                        // The loop stops at the first event with no pressed change. An empty
                        // change list counts as released.
                        if (!anyPressed) break
                        event = tracker.awaitEvent(initial)
                    }
                } finally {
                    onComplete(false)
                }
                Unit
            }
            else -> {
                val down = PointerWaits.awaitPress(tracker)
                down.consume()
                onComplete(PackedOffset(down.position))
                val up = PointerGestures.awaitUp(tracker, EventPass.Main)
                // The up event may be null, so only a non-null one is consumed.
                up?.consume()
                Unit
            }
        }
    }
}
