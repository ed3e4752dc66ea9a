package unnamed

/** The screen state of a failed load, holding what went wrong (CacheFetchTask, BackgroundTaskCoroutine kind 15). */
data class ErrorState(val error: Any)
