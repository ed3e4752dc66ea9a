package unnamed.account

import kotlin.coroutines.Continuation
import unnamed.AccountStep
import unnamed.AdultGenre
import unnamed.ScreenViewModel
import unnamed.sendError

/**
 * ScreenViewModel's FetchBlock2 kind 0 (a forced ModeEvent once the age is confirmed): the content type is turned
 * on at the backend. unnamed.FetchBlock2 is another block under this merged name (a WebView preload), so
 * ScreenViewModel imports this one.
 */
class FetchBlock2(
    private val viewModel: ScreenViewModel,
    private val mode: AdultGenre,
    completion: Continuation<*>?,
    private val kind: Byte,
) : AccountStep() {
    override suspend fun run() {
        val result = viewModel.historyStore.applyFilter(mode)
        if (result.isFailure) {
            viewModel.sendError(result.exceptionOrNull())
        }
    }
}
