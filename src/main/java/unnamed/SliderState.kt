/*
 * Keeps a swipeable slider's state: offset and progress animatables, measured size, an anchor and
 * a visibility flag. settle, onRelease and dismiss launch runner coroutines on the given scope.
 * dismiss sets busy first, so later dismiss and settle calls return early.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SliderState(
    val scope: CoroutineScope
) {
    /**
     * In this class, only dismiss sets this flag.
     */
    var busy = false
    var lastValue: Float? = null
    val offsetAnimatable = Animatable(Offset.Zero, Offset.VectorConverter)
    val progressAnimatable = Animatable(0f)
    val sizeState = mutableStateOf(IntSize.Zero)
    val anchorState = mutableFloatStateOf(0f)
    val visibleState = mutableStateOf(false)

    fun settle(action: () -> Unit) {
        if (busy || !isVisible()) return
        scope.launch(block = DeferredRunner(this, action, null, 0))
    }

    suspend fun hide() {
        if (!isVisible()) return
        // Animates progress to zero before marking the slider hidden.
        progressAnimatable.animateTo(0f, SliderDefaults.hideSpec)
        visibleState.value = false
    }

    fun onRelease(action: () -> Unit) {
        val progress = progressAnimatable.value
        val scope = this.scope
        // A progress of 0.4 or more launches ReleaseRunner, and anything lower runs DeferredRunner
        // with the action.
        if (progress >= 0.4f) {
            scope.launch(block = ReleaseRunner(this, null, 3))
        } else {
            scope.launch(block = DeferredRunner(this, action, null, 1))
        }
    }

    /** Distance in pixels that counts as a full swipe, never less than [MIN_THRESHOLD]. */
    val threshold: Float
        get() {
            // A width of 200 gives 60, and a width of 0 falls back to 1.
            val w = sizeState.value.width * THRESHOLD_RATIO
            return if (w < MIN_THRESHOLD) MIN_THRESHOLD else w
        }

    fun isVisible(): Boolean = visibleState.value

    fun getFraction(isRight: Boolean): Float {
        val v = offsetAnimatable.value
        // Negating x for a left swipe keeps the fraction positive in both directions.
        val offsetValue = if (isRight) v.x else -v.x
        // An offset of 30 against a threshold of 60 gives 0.5, and anything past the threshold
        // gives 1.
        return (offsetValue / threshold).coerceIn(0f, 1f)
    }

    fun dismiss(action: () -> Unit, isRight: Boolean) {
        if (busy) return
        busy = true
        scope.launch(block = DismissRunner(this, isRight, action, null))
    }

    companion object {
        private const val MIN_THRESHOLD = 1f
        private const val THRESHOLD_RATIO = 0.3f
    }
}
