/*
 * Calls loadPrimary when source is already Expanded, and otherwise calls loadFallback with
 * Expanded. The variant field is only stored.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StepSuspendTask(
    private val source: ExpandStateHolder,
    val variant: Byte,
) {
    suspend fun CoroutineScope.invoke() {
        val expanded = ExpandState.Expanded

        if (source.current() == expanded) {
            source.loadPrimary()
        } else {
            source.loadFallback(expanded)
        }
    }
}
