package unnamed.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import unnamed.ScreenViewModel
import unnamed.endSave

/**
 * ScreenViewModel's save job (ShareEvent: the draft, the account id and the new name as they were). What it sends
 * is in no file (unnamed.MangaLoadJob's account variant is another view model's code check), so it only ends the
 * save (field 5). unnamed.MangaLoadJob is another class under this name, so ScreenViewModel imports this one.
 */
class MangaLoadJob(
    private val draft: String?,
    private val viewModel: ScreenViewModel,
    private val accountId: String,
    private val name: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.endSave()
    }
}
