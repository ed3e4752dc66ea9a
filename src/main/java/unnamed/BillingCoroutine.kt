/*
 * Runs one of four suspend actions, picked by the variant byte given at construction. `target`
 * holds the object each branch works on, and `line` is a flag whose meaning depends on the branch.
 * Variant 0 shows a config flag and may hide it again, variant 1 requeries SKUs when they are
 * stale, and variant 2 fetches a subscription while updating view-model state. Any other variant
 * copies the selected text to the clipboard. Every path returns Unit.
 */
package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

class BillingCoroutine(
    private val variant: Byte,
    private val target: Any?,
    private val line: Boolean,
) : suspend (Any?) -> Any? {

    /**
     * Uses variant 1 with the store as target; `line` is false here and variant 1 never reads it.
     */
    constructor(store: SkuStore) : this(1, store, false)

    override suspend fun invoke(arg: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                // Show the flag, and hide it again after a second unless it is held.
                val config = target as Config
                val y = config.isShown
                y.value = true
                // `isHeld` is read once, before the delay, so holding the flag during that second
                // does not stop it from being hidden; if `line` is false the flag just stays
                // shown.
                if (!(config.isHeld.value as Boolean) && line) {
                    delay(1000L.milliseconds)
                    y.value = false
                }
            }

            1 -> {
                // Requery the SKUs when asked to and the last query is older than four hours.
                val store = target as SkuStore
                val refresh = arg as Boolean
                // `elapsedRealtime` keeps counting through sleep and ignores wall-clock changes;
                // the threshold is 14,400,000 ms, and storing the new time first makes calls
                // within the next four hours skip.
                if (refresh && SystemClock.elapsedRealtime() - store.lastQueryTime > 4 * 60 * 60 * 1000L) {
                    store.lastQueryTime = SystemClock.elapsedRealtime()
                    Log.v(SkuStore.TAG, "Skus not fresh, requerying")
                    store.requerySkus()
                }
            }

            2 -> {
                val vm = target as SubscriptionViewModel
                val flow = vm.state
                // With `line` true only the refresh indicator is set and any old error stays; with
                // it false the full loading state is set and the error is cleared.
                val isRefreshing = line
                flow.update {
                    if (isRefreshing) it.copy(isRefreshing = true)
                    else it.copy(isLoading = true, error = null)
                }
                val result = (vm.repository as DefaultSubscriptionRepository).fetchSubscription(true)
                val cause = result.exceptionOrNull()
                if (cause == null) {
                    val details = result.getOrThrow()
                    flow.update { it.copy(error = null) }
                    // The launch does not wait for the new coroutine, so the loading flags below
                    // may be cleared before it finishes.
                    vm.viewModelScope.launch(block = ViewModelCoroutine(vm, details, null, 21.toByte()))
                } else {
                    cause.printStackTrace()
                    flow.update { it.copy(error = toErrorInfo(cause).message) }
                }
                // Runs after both the success and the failure branch, so a fetch that returns a
                // result never leaves the loading or refreshing flags set.
                flow.update { it.copy(isLoading = false, isRefreshing = false) }
            }

            else -> {
                val xh = target as ClipboardPasteState
                // A collapsed selection gives null, so nothing is copied and the selection is left
                // as it is.
                val selected = if (!isCollapsed(xh.textValue().selection)) {
                    val text = selectedText(xh.textValue())
                    if (line) {
                        // Collapse the selection to its end after copying.
                        val f = rangeEnd(xh.textValue().selection)
                        val newValue = ClipboardPasteState.createValue(xh.textValue().text, textRange(f, f))
                        xh.onValueChange(newValue)
                        xh.setHandleState(HandleState.None)
                    }
                    text
                } else {
                    null
                }
                if (selected != null) {
                    val clipboard = xh.clipboard
                    // Without a clipboard the copy is skipped, but a selection already collapsed
                    // above stays collapsed.
                    if (clipboard != null) {
                        (clipboard as AndroidClipboard).setClipEntry(toClipEntry(selected))
                    }
                }
            }
        }
        return Unit
    }
}
