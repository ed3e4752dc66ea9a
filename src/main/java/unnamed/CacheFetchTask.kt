/*
 * Loads the request's query into its state holder: after any cache wait, it sets a loading state,
 * then a loaded state or an error state mapped from the failure, and starts a follow-up coroutine
 * when the error is Unavailable.
 */
package unnamed

import java.util.concurrent.CancellationException

class CacheFetchTask(val cache: CacheKey?, val request: Controller, val forceRefresh: Boolean) {
    suspend operator fun invoke() {
        val flow: StateHolder = this.request.state
        this.cache?.let { awaitCompletion(it) }

        // A null expected value makes the replacement unconditional
        flow.replace(null, LoadingState(null))

        val result: Any = try { LoadedState((CollectionUtils.runScoped(StateMachineContinuation(this.request.fetcher.fetch(this.request.query, this.forceRefresh) as FetchResponse, this.request, null, 13.toByte())) as FetchResult).content, false) } catch (error: CancellationException) {
            // Cancellation is rethrown so it is never turned into an error state.
            throw error
        } catch (error: kotlin.Throwable) {
            error.printStackTrace()
            val status: NetworkStatus = this.request.connectivity.monitor.status.value as NetworkStatus
            ErrorState(when {
                error is StatusCodeException -> StatusError(error.code)
                // Connectivity failures become OfflineError only while the monitor reports
                // Offline, otherwise Unavailable.
                JsonUtils.isConnectivityError(error) -> if (status == NetworkStatus.Offline) OfflineError else Unavailable
                else -> MessageError(error.message)
            })
        }

        flow.replace(null, result)

        // Reads the holder back, not result, to decide the follow-up.
        val errorState: ErrorState? = flow.value as? ErrorState
        if (errorState != null && errorState.error == Unavailable) {
            startJob(this.request.scope, null, null, LoadCoroutine(this.request, errorState, null, 26.toByte()), 3)
        }
    }
}
