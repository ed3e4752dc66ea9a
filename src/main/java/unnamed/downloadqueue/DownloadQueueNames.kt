package unnamed.downloadqueue

import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import com.prinonor.core.worker.download.scheduler.getWorkInputData
import com.prinonor.core.worker.download.scheduler.getWorkSpec
import com.prinonor.data.db.entity.downloadTask.DownloadTaskEntity as TaskEntity
import kotlinx.datetime.Instant
import unnamed.DownloadDao
import unnamed.MangaRepository
import java.util.UUID
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

// The names unnamed/DownloadWorkManager.kt (the newest layer's download queue) uses, on the classes the
// older layer (core/worker/download: DownloadTask, DownloadScheduler, WorkManagerExt) and the database hold.

/** The queued work's task: the worker's own DownloadTask (chapters = pathfiles, task id = uuid). */
typealias DownloadTask = com.prinonor.core.worker.download.model.DownloadTask

val DownloadTask.pathfiles: LongArray? get() = chaptersIds
val DownloadTask.uuid: String? get() = taskId
fun DownloadTask.toWorkData(): Data = toData()
fun DownloadTask.copy(pathfiles: LongArray? = chaptersIds, uuid: String? = taskId): DownloadTask =
    DownloadTask(mangaId, isPaused, pathfiles, destination, uuid)
fun Data.toDownloadTask(): DownloadTask = DownloadTask(this)

/** The work states, the same six names as WorkInfo.State. */
typealias DownloadState2 = WorkInfo.State

/** The (manga, task) pair a download is queued with, as DownloadScheduler.schedule takes it. */
typealias DownloadArgs = Pair<*, *>

val DownloadArgs.manga: Any? get() = first
val DownloadArgs.task: Any? get() = second

/** The manga of the details screen (its id is the stored manga's). */
typealias MangaDetailsItem = unnamed.MangaDetails

/**
 * The download_tasks row, by the queue's names (cid = manga id, chapId = chapters, url = task id). The caller
 * hands both through Objects.requireNonNull, which Kotlin types as nullable; they are never null here.
 */
fun DownloadTaskEntity(id: Long, cid: Long, chapId: LongArray?, url: String?): TaskEntity = TaskEntity(id, cid, url!!, chapId!!)

suspend fun DownloadDao.insert(entity: TaskEntity) = insertDownloadTask(entity)

/** Marks the manga as downloaded before its work is queued (DownloadScheduler stores isDownload = true). */
suspend fun MangaRepository.setFavorite(mangaId: Long, download: Boolean) = mangaDao.updateDownload(mangaId, download)

suspend fun WorkManagerImpl.findWorkSpec(id: UUID): WorkSpec? = getWorkSpec(id)
suspend fun WorkManagerImpl.findWorkProgress(id: UUID): Data? = getWorkInputData(id)

/** One download work's progress as the queue reads it from the work's data. */
@OptIn(ExperimentalUuidApi::class)
data class DownloadProgress(
    val uuid: Uuid,
    val state: DownloadState2,
    val mangaId: Long,
    val indeterminate: Boolean,
    val paused: Boolean,
    val error: String?,
    val max: Int,
    val progress: Int,
    val eta: Long,
    val stuck: Boolean,
    val timestamp: Instant,
    val chapterCnt: Int,
)
