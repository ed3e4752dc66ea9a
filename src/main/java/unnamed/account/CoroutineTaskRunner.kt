package unnamed.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update
import unnamed.ContentAccess
import unnamed.ScreenViewModel
import unnamed.screenStateOf

/**
 * Placeholder for unnamed/CoroutineTaskRunner.java's kind 0, the only kind ScreenViewModel constructs (the
 * content access it collects goes into its state through copyWithPreferences). That merged class does not
 * build yet (its other 28 kinds need ~100 names of other screens); when it does, delete this file and its import
 * line in ScreenViewModel.
 */
class CoroutineTaskRunner(
    private val kind: Byte,
    completion: Continuation<*>?,
    private val captured: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (captured as ScreenViewModel).screenStateOf().update {
            ScreenViewModel.copyWithPreferences(it, value as ContentAccess)
        }
    }
}
