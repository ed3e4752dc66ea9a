/*
 * A coroutine state machine that runs one of two jobs picked by kind. Kind 0 cleans up after a
 * download worker. Kind 1 fetches one page of a chapter list while holding the parser's mutex.
 * create builds a fresh instance from the constructor fields, and invoke runs invokeSuspend on it.
 * label records where to resume after a suspension, and the other fields keep local values across
 * suspensions, so what each field holds depends on both kind and label.
 */
package unnamed

import com.prinonor.core.worker.download.DownloadWorker
import java.io.File
import kotlinx.coroutines.CoroutineScope as zk1
import kotlin.coroutines.Continuation as hj1

/**
 * Coroutine body for two tasks, chosen by [kind]:
 * 0 unregisters the download receiver, stops the running job and deletes the files listed in the
 * download directory; 1 loads one page of a title's chapter list while holding the parser's lock.
 */
class DownloadCleanupWorker : t78, ya3 {
    /**
     * 0 selects the download cleanup and 1 the chapter page. Only the constructors set it, and
     * create and invokeSuspend branch on it.
     */
    val kind: Byte
    /**
     * Resume point. 0 is a fresh start and 1 means resumed after the first suspension. 2 means
     * resumed inside the file loop for kind 0, or after the fetch for kind 1. Any other value
     * reports an error and returns null.
     */
    var label: Byte = 0
    var index: Int = 0
    /**
     * For kind 0 this holds the file count across suspensions. For kind 1 it holds the requested
     * page, and index carries it while waiting for the lock.
     */
    var number: Int = 0
    var saved: Any? = null

    // For kind 1, [params] holds the parser and [downloadDir] the base URL; while suspended,
    // [worker] keeps the parser and [cancelReceiver] the URL.
    var worker: Any? = null
    var cancelReceiver: Any? = null
    val params: Any?
    val downloadDir: Any?

    constructor(parser: SiteParser, url: String, page: Int, completion: hj1?) : super(2, completion) {
        kind = 1
        params = parser
        downloadDir = url
        number = page
    }

    constructor(
        worker: DownloadWorker,
        cancelReceiver: DownloadReceiver,
        params: pu6,
        downloadDir: File,
        completion: hj1?,
    ) : super(2, completion) {
        kind = 0
        this.worker = worker
        this.cancelReceiver = cancelReceiver
        this.params = params
        this.downloadDir = downloadDir
    }

    /**
     * Copies only the constructor fields. For kind 1 it reads params, downloadDir and number, not
     * the spill fields worker and cancelReceiver.
     */
    override fun create(value: Any?, completion: hj1): hj1 =
        when (kind.toInt()) {
            0 -> DownloadCleanupWorker(
                worker as DownloadWorker,
                cancelReceiver as DownloadReceiver,
                params as pu6,
                downloadDir as File,
                completion,
            )
            else -> DownloadCleanupWorker(params as SiteParser, downloadDir as String, number, completion)
        }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as zk1, completion as hj1) as DownloadCleanupWorker).invokeSuspend(s19.a)

    override fun invokeSuspend(result: Any?): Any? =
        if (kind.toInt() == 0) deleteDownloadedFiles(result) else loadChapterPage(result)

    private fun deleteDownloadedFiles(result: Any?): Any? {
        val jobRef = params as pu6
        val files: Array<File>
        val count: Int
        var i: Int
        val state = label.toInt()
        // Resuming in the loop restores the saved array, count and index, then moves on to the
        // next file. For example, a suspension on index 3 of 5 resumes with i = 4.
        if (state == 2) {
            count = number
            val resumedIndex = index
            files = saved as Array<File>
            zg.g0(result)
            i = resumedIndex + 1
        } else {
            if (state == 0) {
                zg.g0(result)
                (worker as DownloadWorker).context.unregisterReceiver(cancelReceiver as DownloadReceiver)
                val job = jobRef.c as qm4?
                if (job != null) {
                    try {
                        yb6.w(job)
                    } catch (e: RuntimeException) {
                        throw e
                    } catch (e: Exception) {
                        // Other failures while stopping the job are ignored.
                    }
                }
                // If the job field is still set, the code waits for it through h. Label 1 makes
                // the resume skip straight to listing the files.
                val runningJob = jobRef.c as qm4?
                if (runningJob != null) {
                    label = 1
                    if (runningJob.h(this) === al1.COROUTINE_SUSPENDED) {
                        return al1.COROUTINE_SUSPENDED
                    }
                }
            } else if (state == 1) {
                zg.g0(result)
            } else {
                ss9.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // listFiles returns null when the path is not a readable directory, and then the task
            // ends with null instead of s19.a.
            files = (downloadDir as File).listFiles(DownloadFileFilter()) ?: return null
            count = files.size
            i = 0
        }
        while (i < count) {
            val file = files[i]
            // The array, index and count are stored before each file task, so a resume at label 2
            // can carry on the loop.
            saved = files
            index = i
            number = count
            label = 2
            // Each file goes through its own FileTask on qx1.f, one at a time and in array order.
            if (uoa.F(qx1.f, FileTask(file, 0), this) === al1.COROUTINE_SUSPENDED) {
                return al1.COROUTINE_SUSPENDED
            }
            i++
        }
        return s19.a
    }

    private fun loadChapterPage(result: Any?): Any? {
        var outcome = result
        val parser: SiteParser
        val lock: ce7
        val state = label.toInt()
        // If the fetch suspended and then failed, the lock is released before the failure is
        // rethrown.
        if (state == 2) {
            parser = worker as SiteParser
            lock = saved as ce7
            try {
                zg.g0(outcome)
            } catch (e: Throwable) {
                lock.e()
                throw e
            }
        } else {
            val url: String
            val page: Int
            if (state == 0) {
                zg.g0(outcome)
                parser = params as SiteParser
                lock = parser.mutex
                url = downloadDir as String
                page = number
                // The parser, lock, url and page are saved before acquiring the lock, so a resume
                // at label 1 can restore them.
                saved = lock
                worker = parser
                cancelReceiver = url
                index = page
                label = 1
                if (lock.c(this) === al1.COROUTINE_SUSPENDED) {
                    return al1.COROUTINE_SUSPENDED
                }
            } else if (state == 1) {
                page = index
                url = cancelReceiver as String
                parser = worker as SiteParser
                lock = saved as ce7
                zg.g0(outcome)
            } else {
                ss9.e("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                // A base url X with page 3 yields X?tab=chapters&page=3.
                val pageUrl = url + "?tab=chapters&page=" + page
                saved = lock
                worker = parser
                cancelReceiver = null
                label = 2
                val fetched = parser.fetchDocument(pageUrl, this)
                if (fetched === al1.COROUTINE_SUSPENDED) {
                    return al1.COROUTINE_SUSPENDED
                }
                outcome = fetched
            } catch (e: Throwable) {
                lock.e()
                throw e
            }
        }
        // Once the lock is acquired, it is released exactly once: on a fetch failure, on a parse
        // failure, or after a successful parse.
        val chapters = try {
            SiteParser.parseList(outcome as t54, "chapters")
        } catch (e: Throwable) {
            lock.e()
            throw e
        }
        lock.e()
        return chapters
    }
}
