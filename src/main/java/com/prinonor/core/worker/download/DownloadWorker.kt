package com.prinonor.core.worker.download

import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.worker.download.local.LocalMangaOutput
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.model.DownloadProgress
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.model.LocalManga
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.ui.base.model.Manga
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.DownloadReceiver
import unnamed.DownloadState
import unnamed.DownloadStateNotifications
import unnamed.MangaDetails
import kotlinx.coroutines.runBlocking

/**
 * Downloads the chosen chapters (DownloadTask in the input data) of one manga into its folder under
 * the storage root, page by page through the source's parser, and marks the chapters and the manga
 * as downloaded. Pause / resume / skip come from the notification's actions through DownloadReceiver.
 * Progress data uses the keys DownloadFragmentViewModel reads.
 */
class DownloadWorker(
    val context: Context,
    val params: WorkerParameters,
    private val okHttpClient: OkHttpClient,
    private val pagesCache: PagesCache,
    private val mangaLock: MangaLock,
    private val dbRepository: DatabaseRepository,
    notificationFactory: DownloadNotificationFactory.Factory,
    val notificationManager: NotificationManagerCompat,
    private val parserHelper: ParserHelper,
    private val localRepo: LocalMangaRepository,
) : CoroutineWorker(context, params) {

    private val notifications = notificationFactory.create(context, id)
    private val isPaused = MutableStateFlow(false)
    @Volatile
    private var skipChapter = false
    private var manga = MangaDetails(0L, "", "", null, null, "", false, "", "", emptyList(), emptyList())
    private var lastProgress: DownloadProgress? = null
    private var downloadedManga: MangaDetails? = null
    private var error: Exception? = null

    /** The notification of a DownloadState (CoroutineTask kind 9 posts it under this work's id). */
    val notificationFactory = DownloadStateNotifications { state -> notifications.create(state) }

    /** This download's state as kind 9 copies it: paused flag, the error it failed with, the last progress and, once finished, the manga. */
    fun currentState(): DownloadState {
        val progress = lastProgress
        return DownloadState(
            isPaused.value, false, error, error?.message, progress?.totalChapters ?: 0, progress?.currentChapter ?: 0,
            progress?.totalPages ?: 0, progress?.currentPage ?: 0, 0L, false, downloadedManga, 0, manga,
        )
    }

    fun pause() {
        isPaused.value = true
        publishPaused()
    }

    fun resume() {
        isPaused.value = false
        publishPaused()
    }

    fun skip() {
        skipChapter = true
    }

    /** Suspends while the download is paused. */
    suspend fun awaitResume() {
        isPaused.first { !it }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = notifications.create(null)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(id.hashCode(), notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            ForegroundInfo(id.hashCode(), notification)
        }
    }

    override suspend fun doWork(): Result {
        val task = DownloadTask(inputData)
        val mangaEntity = dbRepository.readMangaById(task.mangaId) ?: return Result.failure()
        val info = dbRepository.readMangaInfoByMangaId(task.mangaId) ?: return Result.failure()
        manga = MangaDetails(
            mangaEntity.mangaId, mangaEntity.name, mangaEntity.urlManga, mangaEntity.source, mangaEntity.urlManga,
            mangaEntity.imgUrl, mangaEntity.isNSFW, info.description, info.status, info.genres, info.chapters,
        )
        val manga = Manga(
            mangaEntity.mangaId, mangaEntity.name, mangaEntity.imgUrl, mangaEntity.urlManga,
            mangaEntity.isNSFW, mangaEntity.isLicensed, true, mangaEntity.source, mangaEntity.progress,
        )
        val chapterIds = task.chaptersIds
        val chapters = info.chapters.filter { chapterIds == null || it.id in chapterIds }
        val root = localRepo.getOutputDir(task.destination, manga) ?: return Result.failure()
        val mangaDir = LocalMangaOutput.dirOf(root, manga)
        val receiver = DownloadReceiver(this)
        ContextCompat.registerReceiver(
            context, receiver, DownloadReceiver.createIntentFilter(id), ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        try {
            return mangaLock.withLock(task.mangaId) {
                for ((chapterIndex, chapter) in chapters.withIndex()) {
                    skipChapter = false
                    val pages = parserHelper.getPages(mangaEntity.source, chapter.url)
                    val chapterDir = File(mangaDir, chapter.id.toString())
                    for ((pageIndex, page) in pages.withIndex()) {
                        awaitResume()
                        if (skipChapter) break
                        val url = page.url ?: continue
                        val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "jpg")
                        val file = File(chapterDir, "%03d.%s".format(pageIndex + 1, extension))
                        if (!file.exists()) {
                            downloadPage(url, file)
                        }
                        publishProgress(DownloadProgress(chapters.size, chapterIndex + 1, pages.size, pageIndex + 1), task.mangaId)
                    }
                    if (!skipChapter) {
                        chapter.path = chapterDir.path
                    }
                }
                dbRepository.upsertMangaInfo(info)
                dbRepository.upsertManga(mangaEntity.copy(isDownload = true))
                val uris = chapters.filter { it.path.isNotEmpty() }.map { File(it.path).toURI().toString() }.toSet()
                localRepo.insertManga(LocalManga(task.mangaId, uris))
                downloadedManga = this@DownloadWorker.manga
                // Under the title's id with a tag of its own, which no untagged id (the work's own, the update check's 5,
                // the backup's 6) meets: the work's own notification goes when the work ends (WorkManager's foreground
                // service removes it on API 30 and below).
                notify(task.mangaId.hashCode(), NOTIFICATION_TAG)
                Result.success(workDataOf("manga_id" to task.mangaId))
            }
        } catch (e: java.io.IOException) {
            e.printStackTrace()
            return Result.retry()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed download leaves its reason where a finished one leaves its completed state.
            e.printStackTrace()
            error = e
            notify(task.mangaId.hashCode(), NOTIFICATION_TAG)
            return Result.failure()
        } finally {
            context.unregisterReceiver(receiver)
            notificationManager.cancel(id.hashCode())
        }
    }

    private suspend fun downloadPage(url: String, file: File) = withContext(Dispatchers.IO) {
        file.parentFile?.mkdirs()
        // A page the reader has already loaded is taken from its cache.
        val cached = pagesCache[url]
        if (cached != null) {
            cached.copyTo(file, overwrite = true)
            return@withContext
        }
        val response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            if (!it.isSuccessful) throw java.io.IOException("HTTP ${it.code} for $url")
            val tmp = File(file.path + ".tmp")
            tmp.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
            tmp.renameTo(file)
        }
    }

    private suspend fun publishProgress(progress: DownloadProgress, mangaId: Long) {
        lastProgress = progress
        setProgress(
            workDataOf(
                "manga_id" to mangaId,
                "paused" to isPaused.value,
                "max" to progress.totalPages,
                "progress" to progress.currentPage,
                "chapter_cnt" to progress.totalChapters,
                "timestamp" to System.currentTimeMillis(),
            ),
        )
        notify()
    }

    private fun publishPaused() {
        // The queue row reads the paused flag from the work's progress (DownloadWorkManager.toProgressInfo).
        runBlocking { publishProgress(lastProgress ?: DownloadProgress(0, 0, 0, 0), manga.id) }
    }

    private suspend fun notify(notificationId: Int = id.hashCode(), tag: String? = null) {
        if (notificationManager.areNotificationsEnabled()) {
            try {
                // Each download has its own notification, under its work id's hash as CoroutineTask kind 9 posts it.
                notificationManager.notify(tag, notificationId, notifications.create(currentState()))
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        const val NOTIFICATION_ID = 2
        const val NOTIFICATION_TAG = "download"
    }
}
