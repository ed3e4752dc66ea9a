/*
 * Handles one pointer gesture: on first touch it stops any running animation and tracks a drag,
 * then reports a long press through onFullyParsed if no further event arrives within the
 * long-press timeout, or settles the drag against a quarter-height threshold and animates to the
 * result.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun AwaitPointerEventScope.layoutAlignment(
    state: ViewportState,
    mainScope: CoroutineScope,
    originContentOffset: Float,
    onParseStarted: (() -> Unit)?,
    onFullyParsed: (Offset, IntSize) -> Unit,
) {
    val down = awaitFirstDown(requireUnconsumed = false)
    // Read before stopAnimation is launched, so a touch that interrupted an animation ends after
    // the drag without a long press or settle.
    val wasAnimating = state.isAnimating.value
    mainScope.launch { state.stopAnimation() }
    val centered = horizontalZone(
        down.position.x,
        originContentOffset,
        size.width,
    ) == Alignment.CENTER
    val activeCallback = if (onParseStarted != null && centered) onParseStarted else null
    val parseResult = trackDrag(down, state, activeCallback, mainScope)
    if (parseResult !is ParseResult.Success) return
    if (parseResult.handled || wasAnimating) return
    // No further pointer event within the long-press timeout counts as a long press.
    val next = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
        awaitPointerEvent().changes.first()
    }
    if (next == null) {
        onFullyParsed(parseResult.position, size)
        return
    }
    val settleResult = settleDrag(next, state, size.height * 0.25f)
    if (settleResult is ParseResult.Success && !settleResult.handled) {
        mainScope.launch { state.animateTo(settleResult) }
    }
}
