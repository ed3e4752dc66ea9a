/*
 * Launches one download coroutine per page, in list order, into the given scope. All launched
 * coroutines share one RateLimiter built with 4, plus the same worker, output directory, retry
 * state and callback. Before each launch the loop checks the worker's stop state and then calls
 * awaitResume.
 */
package unnamed

import com.prinonor.core.worker.download.DownloadWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

class PageDownloadLoop(
    private val pages: List<PageImage>,
    private val worker: DownloadWorker,
    private val outputDir: File,
    private val pageSource: RetryState,
    private val callback: DownloadCallback
) {
    public final suspend fun invoke(coroutineScope: CoroutineScope) {
        val rateLimiter = RateLimiter(4)

        for ((index, page) in pages.withIndex()) {
            // -256 is the state of a worker that has not been stopped
            if (worker.stopState.get() != -256) {
                // Throwing here ends the loop, so pages after the stop point are never launched.
                throw CancellationException()
            }
            // This suspends before the launch, so a held worker also holds back every later page.
            worker.awaitResume()

            // Launch does not wait for the download, so the loop only paces launches and not
            // completions.
            coroutineScope.launch(
                block = DownloadCoroutine(
                    rateLimiter,
                    worker,
                    coroutineScope,
                    index,
                    page,
                    outputDir,
                    pageSource,
                    callback,
                    null
                )
            )
        }
    }
}
