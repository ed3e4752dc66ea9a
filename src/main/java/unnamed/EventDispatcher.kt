/*
 * Dispatches each event to its handler by type: selection callbacks, the log sink, a report email,
 * background tasks launched in the scope, or the refresh callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EventDispatcher(
    private val onIdSelected: (Long) -> Unit,
    private val onPairSelected: (String, String) -> Unit,
    private val onOtherPairSelected: (String, String) -> Unit,
    private val logSink: LogSink,
    private val repository: ReportContext,
    private val scope: CoroutineScope,
    private val onRefresh: () -> Unit,
    private val snackbarHost: ProgressNotifier,
) {
    suspend fun dispatch(event: Event) {
        when (event) {
            is IdEvent -> onIdSelected(event.id)
            is PairEvent -> onPairSelected(event.first, event.second)
            is OtherPairEvent -> onOtherPairSelected(event.first, event.second)
            is LogEvent -> logSink.log(event.message)
            is ReportInfo -> if (!MangaDetailsComposables.sendReportEmail(repository, event)) {
                // When sendReportEmail returns false, this fetch is launched in the scope, so
                // dispatch does not wait for it.
                scope.launch { runConfigFetch(snackbarHost, 1) }
            }
            is LoadEvent -> scope.launch { runResumableTask(snackbarHost, event) }
            // Matched by equality, not by type check.
            RefreshEvent -> onRefresh()
        }
    }
}
