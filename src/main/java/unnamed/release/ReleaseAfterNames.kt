@file:Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")

package unnamed.release

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

/*
 * The names ReleaseAfterCoroutine (a pointer-input block: its receiver is Compose's AwaitPointerEventScope)
 * uses for Compose's pointer waits; each hands on to the real function.
 */

/** Foundation's first-down and up-or-cancel waits. */
object PointerGestures {
    suspend fun awaitDown(scope: AwaitPointerEventScope, requireUnconsumed: Boolean, pass: PointerEventPass) =
        scope.awaitFirstDown(requireUnconsumed, pass)

    suspend fun awaitUp(scope: AwaitPointerEventScope, pass: PointerEventPass) = scope.waitForUpOrCancellation(pass)
}

/** Foundation's first-down wait with its defaults (unconsumed, main pass). */
object PointerWaits {
    suspend fun awaitPress(scope: AwaitPointerEventScope) = scope.awaitFirstDown()
}

/** The scope's next pointer event on the given pass. */
suspend fun AwaitPointerEventScope.awaitEvent(pass: PointerEventPass) = awaitPointerEvent(pass)
