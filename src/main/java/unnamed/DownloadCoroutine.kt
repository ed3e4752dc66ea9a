/*
 * Downloads one page under a rate limiter. It acquires a permit, runs a PageDownloadTask on the
 * worker, and then emits maxRetries to the file source's progress flow.
 */
package unnamed

import com.prinonor.core.worker.download.DownloadWorker
import java.io.File

internal class DownloadCoroutine(
    private val rateLimiter: RateLimiter,
    private val worker: DownloadWorker,
    private val fileSource: FileSource,
    private val maxRetries: Int,
    private val pageImage: PageImage,
    private val outputFile: File,
    private val retryState: RetryState,
    private val options: DownloadOptions,
) {
    suspend operator fun invoke() {
        val limiter = rateLimiter
        limiter.acquire()
        // Release sits in finally, so a failed or cancelled download still frees its permit.
        // Progress is emitted only after runDownload returns normally, and fileSource must be a
        // ProgressFileSource or the cast throws.
        try {
            worker.runDownload(
                PageDownloadTask(
                    worker,
                    pageImage,
                    outputFile,
                    retryState,
                    options,
                    maxRetries,
                    null
                )
            )
            (fileSource as ProgressFileSource).progress.emit(maxRetries)
        } finally {
            limiter.release()
        }
    }
}
