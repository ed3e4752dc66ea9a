/*
 * Schedules, inspects, cancels and cleans up chapter download jobs through a WorkManager instance,
 * tagging each job "download". enqueueDownload turns DownloadArgs into work input, marks the manga
 * as a favorite and enqueues a network-constrained one-time request. toProgressInfo later maps a
 * WorkInfo back into a DownloadProgress. pruneDownloadTasks clears finished jobs by deleting the
 * matching rows through database.searchDao, reading each task uuid with getWorkData before the
 * work specs themselves are deleted.
 */
package unnamed

import android.content.Context
import androidx.collection.ArraySet
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkQuery
import androidx.work.await
import androidx.work.impl.WorkManagerImpl
import com.prinonor.core.worker.download.DownloadWorker
import kotlinx.datetime.Instant
import java.util.Objects
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlin.uuid.toJavaUuid
// dwm:
import androidx.concurrent.futures.await
import unnamed.downloadqueue.DownloadArgs
import unnamed.downloadqueue.DownloadProgress
import unnamed.downloadqueue.DownloadState2
import unnamed.downloadqueue.DownloadTask
import unnamed.downloadqueue.DownloadTaskEntity
import unnamed.downloadqueue.MangaDetailsItem
import unnamed.downloadqueue.copy
import unnamed.downloadqueue.findWorkProgress
import unnamed.downloadqueue.findWorkSpec
import unnamed.downloadqueue.insert
import unnamed.downloadqueue.manga
import unnamed.downloadqueue.pathfiles
import unnamed.downloadqueue.setFavorite
import unnamed.downloadqueue.task
import unnamed.downloadqueue.toDownloadTask
import unnamed.downloadqueue.toWorkData
import unnamed.downloadqueue.uuid

@OptIn(ExperimentalUuidApi::class)
class DownloadWorkManager(val context: Context, val database: MangaRepository, val workManager: WorkManagerImpl) :
    WorkCanceller {

    /**
     * Requires a connected network, and is applied to every request built in enqueueDownload.
     */
    val constraints = androidx.work.Constraints.Builder()
        .setRequiredNetworkType(androidx.work.NetworkType.CONNECTED)
        .build()

    override suspend fun cancelWorkById(id: Uuid) {
        workManager.cancelWorkById(id.toJavaUuid()).result.await()
    }

    suspend fun cancelDownloadWork() {
        // Matches the tag that enqueueDownload adds, so every job it enqueued is cancelled.
        workManager.cancelAllWorkByTag("download").result.await()
    }

    /**
     * Returns null when no spec is found. Otherwise it copies the spec's input data and adds
     * scheduleRequestedAt under "timestamp", which toProgressInfo turns into an Instant.
     */
    suspend fun getWorkProgress(uuid: UUID): Data? {
        val workInfo = workManager.findWorkSpec(uuid) ?: return null

        return Data.Builder().apply {
            val progress = workInfo.input

            putAll(progress)
            putLong("timestamp", workInfo.scheduleRequestedAt)
        }.build()
    }

    suspend fun getWorkData(uuid: UUID): DownloadTask? {
        val info = workManager.findWorkProgress(uuid) ?: return null

        return info.toDownloadTask()
    }


    suspend fun pruneDownloadTasks() {

        // Only finished states are queried, so enqueued, running and blocked jobs are left
        // untouched.
        val query = WorkQuery.Builder
            .fromTags(listOf("download"))
            .addStates(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.CANCELLED, WorkInfo.State.FAILED))
            .build()

        val workInfos = workManager.getWorkInfos(query).await()

        // The set collapses duplicate uuids, and jobs with no task data add a null entry, before
        // all of them go to deleteByTaskIds as varargs.
        val taskIds = ArraySet<String?>(workInfos.size)
        for (workInfo in workInfos) {
            taskIds.add(getWorkData(workInfo.id)?.uuid)
        }
        database.searchDao.deleteByTaskIds(*taskIds.toTypedArray())

        val ids = workInfos.mapTo(ArraySet(workInfos.size)) { it.id }

        // Runs on WorkManager's task thread and resumes once it has finished
        suspendCoroutine { continuation ->
            workManager.workTaskExecutor.executeOnTaskThread {
                // runCatching passes any exception to the continuation, so the caller sees it
                // rethrown from suspendCoroutine. Deletes already done before the failure stay
                // done.
                continuation.resumeWith(runCatching {
                    for (id in ids) {
                        workManager.workDatabase.workSpecDao().delete(id.toString())
                    }
                })
            }
        }
    }

    suspend fun enqueueDownload(args: DownloadArgs) {
        // These are unchecked casts, so other argument types fail with ClassCastException.
        val mangaDetailsItem = args.manga as MangaDetailsItem
        val dbChapter = args.task as DownloadTask

        val data = try {
            dbChapter.toWorkData()
        } catch (e: IllegalStateException) {
            // Keep the chapter list in the database and hand the work an empty one
            val retryTask = dbChapter.copy(
                pathfiles = longArrayOf(),
                uuid = UUID.randomUUID().toString()
            )
            // The row links the original chapter ids (chapId) to the retry task through the fresh
            // random uuid stored in url.
            database.searchDao.insert(
                DownloadTaskEntity(
                    0L,
                    cid = dbChapter.mangaId,
                    chapId = Objects.requireNonNull(dbChapter.pathfiles),
                    url = Objects.requireNonNull(retryTask.uuid)
                )
            )
            retryTask.toWorkData()
        }

        // This runs before the enqueue, so if enqueueing fails the manga stays marked as a
        // favorite.
        database.setFavorite(mangaDetailsItem.id, true)

        // Finished jobs stay queryable for at least 7 days. Retries back off exponentially from 10
        // s, for example 10, 20 and then 40 s. If the expedited quota runs out, the job runs as
        // normal work.
        OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            .setConstraints(constraints)
            .addTag("download")
            .keepResultsForAtLeast(7, TimeUnit.DAYS)
            .setBackoffCriteria(androidx.work.BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .setInputData(data)
            .setExpedited(androidx.work.OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
            .let { workManager.enqueue(it).result.await() }
    }

    /**
     * Reads outputData first (set on finished jobs), then progress (set while running), then the
     * stored input. It returns null when all three are missing or when manga_id is absent or 0.
     */
    suspend fun toProgressInfo(workInfo: WorkInfo): DownloadProgress? {
        val data =
            workInfo.outputData.takeIf { it != Data.EMPTY } ?: workInfo.progress.takeIf { it != Data.EMPTY }
            ?: getWorkProgress(workInfo.id) ?: return null
        
        val id = data.getLong("manga_id", 0L)

        if (id == 0L) return null

        // An all-zero UUID maps to Uuid.NIL. Any other value is rebuilt from its two 64-bit
        // halves.
        val uuid: Uuid = workInfo.id.let {
            val mostSigBits = it.mostSignificantBits
            val leastSigBits = it.leastSignificantBits
            if (mostSigBits == 0L && leastSigBits == 0L) Uuid.NIL else Uuid.fromLongs(mostSigBits, leastSigBits)
        }

        // The mapping is exhaustive, with one branch for each of the six WorkInfo states.
        val state: DownloadState2 = when (workInfo.state) {
            WorkInfo.State.ENQUEUED -> DownloadState2.ENQUEUED
            WorkInfo.State.RUNNING -> DownloadState2.RUNNING
            WorkInfo.State.SUCCEEDED -> DownloadState2.SUCCEEDED
            WorkInfo.State.FAILED -> DownloadState2.FAILED
            WorkInfo.State.BLOCKED -> DownloadState2.BLOCKED
            WorkInfo.State.CANCELLED -> DownloadState2.CANCELLED
        }

        // Missing keys fall back to defaults: eta is -1, and a timestamp of 0 becomes the Unix
        // epoch.
        return DownloadProgress(
            uuid = uuid,
            state = state,
            mangaId = id,
            indeterminate = data.getBoolean("indeterminate", false),
            paused = data.getBoolean("paused", false),
            error = data.getString("error"),
            max = data.getInt("max", 0),
            progress = data.getInt("progress", 0),
            eta = data.getLong("eta", -1L),
            stuck = data.getBoolean("stuck", false),
            timestamp = data.getLong("timestamp", 0L).let { Instant.fromEpochMilliseconds(it) },
            chapterCnt = data.getInt("chapter_cnt", 0)
        )
    }

}
