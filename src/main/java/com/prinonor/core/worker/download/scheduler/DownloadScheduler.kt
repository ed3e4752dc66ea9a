/*
 * Turns download tasks into WorkManager jobs for DownloadWorker and reads, cancels and prunes
 * those jobs by their shared "download" tag. schedule() first marks the manga as downloaded in the
 * database and then enqueues a network-bound request. The input data of each job carries the task
 * and is read back later by getTask() and getInputData(). removeCompleted() keeps the task table
 * and WorkManager's own records in step by deleting both for finished jobs.
 */
package com.prinonor.core.worker.download.scheduler

import android.content.Context

import androidx.collection.ArraySet
import androidx.concurrent.futures.await
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.await
import androidx.work.impl.WorkManagerImpl

import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.data.db.entity.downloadTask.DownloadTaskEntity
import com.prinonor.data.db.mapper.toEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.ui.base.model.Manga
import com.prinonor.ui.menuFragments.download.model.DownloadChapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class DownloadScheduler(
    val context: Context,
    private val databaseRepository: DatabaseRepository,
    val workManager: WorkManager,
) {

    private val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    /**
     * Requires a non-null chaptersIds in the fallback path, because the chapter ids are copied
     * from the original task with a non-null assertion.
     */
    suspend fun schedule(pair: Pair<Manga, DownloadTask>) {
        val (manga, download) = pair
        // A task that can't be turned into work data gets a new id; its chapters are kept in the database
        val downloadData = try {
            download.toData()
        } catch (e: IllegalStateException) {
            val updatedDownload = DownloadTask(
                taskId = UUID.randomUUID().toString(),
                mangaId = download.mangaId,
                destination = download.destination,
                isPaused = download.isPaused,
                chaptersIds = longArrayOf()
            )
            // The row is stored under the new taskId with id 0L, while the work data sent to the
            // worker holds an empty chapter array.
            databaseRepository.downloadTaskDao.insertDownloadTask(
                DownloadTaskEntity(
                    0L,
                    updatedDownload.mangaId,
                    updatedDownload.taskId!!,
                    download.chaptersIds!!
                )
            )
            updatedDownload.toData()
        }
        schedule(manga = manga, data = downloadData)
    }

    /**
     * Upserts the manga before enqueueing, so the manga is flagged as a download even if
     * enqueueing then fails.
     */
    private suspend fun schedule(
        manga: Manga,
        data: Data
    ) {
        databaseRepository.upsertManga(manga.copy(isDownload = true).toEntity())
        // Linear backoff waits 10 s times the attempt count, so 10 s, 20 s and so on. Finished
        // results are kept 30 days, which leaves removeCompleted() something to find. When the
        // expedited quota is used up, the request runs as normal work.
        val request = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setConstraints(constraints)
            .addTag("download")
            .keepResultsForAtLeast(30, TimeUnit.DAYS)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .setInputData(data)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()
        workManager.enqueue(request).await()
    }

    /**
     * Returns null when no input data comes back for the id.
     */
    suspend fun getTask(id: UUID): DownloadTask? {
        return workManager
            .getWorkInputData(id)?.let { data ->
                DownloadTask(data)
            }
    }

    /**
     * putAll returns the same builder, so the timestamp written through newBuilder is present in
     * oldBuilder.build(). For example, input {a} becomes {a, timestamp=scheduleRequestedAt}.
     */
    suspend fun getInputData(id: UUID): Data? {
        val workSpec = workManager.getWorkSpec(id) ?: return null
        val oldBuilder = Data.Builder()
        val oldData = workSpec.input
        val newBuilder = oldBuilder.putAll(oldData)
        newBuilder.putLong(
            "timestamp",
            workSpec.scheduleRequestedAt
        )
        return oldBuilder.build()
    }

    suspend fun cancel(id: UUID) {
        workManager.cancelWorkById(id).await()
    }

    /**
     * Affects every work item tagged "download", whether queued, running or blocked.
     */
    suspend fun cancelAll() {
        workManager.cancelAllWorkByTag("download")
            .await()
    }

    suspend fun removeCompleted() {
        val query = WorkQuery.Builder.fromTags(
            listOf(
                "download"
            )
        )
            .addStates(
                listOf(
                    WorkInfo.State.SUCCEEDED,
                    WorkInfo.State.CANCELLED,
                    WorkInfo.State.FAILED
                )
            )
            .build()
        val completedTasks = workManager.getWorkInfos(query)
            .await()
        // Reads each finished job's input to recover its taskId. The ArraySet drops duplicates, so
        // two jobs with the same taskId yield one delete argument.
        val completedTaskIds = completedTasks.mapTo(ArraySet(completedTasks.size)) {
            getTask(it.id)?.taskId
        }
        // Database rows go first, while getTask() can still read the work input that the next step
        // deletes.
        databaseRepository.downloadTaskDao.deleteByTaskIds(*completedTaskIds.toTypedArray())
        val completedWorkIds = completedTasks.mapTo(ArraySet(completedTasks.size)) { it.id }
        // Drops the finished work entries on WorkManager's task thread
        suspendCoroutine { continuation ->
            (workManager as WorkManagerImpl).workTaskExecutor.executeOnTaskThread {
                val workSpecDao = workManager.workDatabase.workSpecDao()
                // The coroutine resumes only after every spec is deleted, so callers see the
                // pruned state when removeCompleted() returns.
                completedWorkIds.forEach { workSpecDao.delete(it.toString()) }
                continuation.resume(Unit)
            }
        }
    }

    /**
     * The manga's chapters for the download list, each marked downloaded when its images path is
     * set (one read per collector).
     */
    fun getDownloadedChapters(mangaId: Long): Flow<List<DownloadChapter>> = flow {
        val chapters = databaseRepository.readMangaInfoByMangaId(mangaId)?.chapters.orEmpty()
        // The id packs both numbers, for example mangaId 5 and chapter 12 give UUID(5, 12). The
        // index is the chapter's position in the stored list, starting at 0. A missing manga
        // yields an empty list.
        emit(chapters.mapIndexed { index, chapter ->
            DownloadChapter(
                id = UUID(mangaId, chapter.id),
                index = index,
                name = chapter.name,
                isDownloaded = chapter.path.isNotEmpty()
            )
        })
    }

}
