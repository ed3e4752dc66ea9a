/*
 * Runs DownloadWorker on Robolectric against a local SourceStubServer, which the ReManga parser
 * reaches through the remanga_domain preference. setUp builds the whole chain by hand: a test
 * WorkManager on daemon threads, and CensorshipFilter over a PremiumCheckerImpl. It adds a
 * DatabaseRepository over one Room database, a ParserHelper with a single remanga parser, and a
 * LocalMangaRepository over LocalStorageManager. Each test first calls savedManga to fetch and
 * store a chapter list. worker() then appends every progress Data to the shared progress list and
 * can block inside that callback. The pause and skip tests use this to hold the download at its
 * first page while a broadcast is delivered.
 */
package com.prinonor.core.worker.download

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.local.LocalStorageManager
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.update.UpdateNotificationHelper
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.core.worker.update.model.MangaUpdates
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.MainActivity
import java.io.File
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.DownloadReceiver
import unnamed.OwnFrameClock

/**
 * DownloadWorker against the stand-in ReManga API: chapters' pages fetched through ParserHelper land
 * as files in the manga's folder, and the notification's pause / resume broadcasts hold and release it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase
    private lateinit var repository: DatabaseRepository
    private lateinit var parserHelper: ParserHelper
    private lateinit var storage: LocalStorageManager
    private lateinit var localRepo: LocalMangaRepository
    private val client = OkHttpClient()
    /**
     * Every setProgress payload, in the order sent; it is a CopyOnWriteArrayList because the
     * worker adds to it from its IO thread while the test thread reads the size.
     */
    private val progress = CopyOnWriteArrayList<Data>()
    /**
     * Set up and torn down with each test; the finished-download test uses shown() to check the
     * text MainActivity displays.
     */
    private val frames = OwnFrameClock()

    @Before
    fun setUp() {
        frames.setUp()
        // baseUrl() is read only after start(), so the preference below points at wherever the
        // server is listening.
        server = SourceStubServer(0).apply { start() }
        // The notification's cancel button is WorkManager's: a WorkManager of this test's own, on daemon threads.
        val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        val configuration = Configuration.Builder().setExecutor(daemons).setTaskExecutor(daemons).build()
        // setDelegate makes WorkManager.getInstance return this instance to any code that asks for
        // one, the notification's cancel action included.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the domain is in place before the parser is built from
        // these preferences.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        val prefHelper = SharedPrefHelper(prefs)
        val authentication = AuthenticationImpl(context)
        val unpaid = PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(prefHelper, authentication, context), YooKassaPayment(client, prefHelper),
        )
        val filter = CensorshipFilter(prefHelper, unpaid)
        getDatabase = GetDatabase(context)
        repository = with(getDatabase) {
            DatabaseRepository(
                filter, mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao, mangaPreferenceDao,
                recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao, piracyDao, database,
            )
        }
        // Only the "remanga" key is registered; savedManga and every task in these tests use that
        // source.
        val parsers = HashMap<String, MangaParser>()
        parsers["remanga"] = ReMangaParser(HttpHelper(client), prefHelper)
        parserHelper = ParserHelper(filter, repository, parsers)
        storage = LocalStorageManager(context, prefHelper)
        localRepo = LocalMangaRepository(storage)
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
        server.stop()
        frames.tearDown()
        stopKoin()
    }

    /** Saves title-03 (or url) with its chapter list, as the description screen does before a download. */
    private suspend fun savedManga(url: String = "title-03", mangaId: Long = 0): Pair<MangaEntity, List<Long>> {
        // With the default mangaId of 0, the id is read back below by url and source rather than
        // taken from the entity; the completion test passes 5.
        val entity = MangaEntity(mangaId = mangaId, name = "Title 3", imgUrl = "", urlManga = url, source = "remanga")
        repository.upsertManga(entity)
        val manga = repository.readMangaById(
            getDatabase.mangaDao.readMangaByUrlAndSource(url, "remanga")!!.mangaId,
        )!!
        // Fetches the title's details from the server and stores its chapters, which the next line
        // reads back.
        parserHelper.getMangaInfo(manga, null, "remanga")
        val chapters = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters
        // Tests take up to two chapters, and the skip test needs a second chapter to follow the
        // skipped one.
        assertTrue(chapters.size >= 2)
        return manga to chapters.map { it.id }
    }

    /**
     * Each worker gets fresh WorkerParameters that carry the task as input Data. The progress
     * updater appends to progress and then runs onProgress on the worker's thread, so an
     * onProgress that blocks stalls the download.
     */
    private fun worker(task: DownloadTask, onProgress: () -> Unit = {}): DownloadWorker {
        val params = WorkerParameters(
            UUID.randomUUID(), task.toData(), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), Dispatchers.IO, WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, data -> progress.add(data); onProgress(); Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
        )
        return DownloadWorker(
            context, params, client, PagesCache(context), MangaLock(), repository,
            DownloadNotificationFactoryImpl(), NotificationManagerCompat.from(context), parserHelper, localRepo,
        )
    }

    @Test
    fun twoChaptersLandAsFiles() = runBlocking {
        val (manga, chapterIds) = savedManga()
        val chosen = chapterIds.take(2)
        val result = worker(DownloadTask(chosen.toLongArray(), manga.mangaId)).doWork()

        // A successful run reports the manga id under manga_id as its only output.
        assertEquals(ListenableWorker.Result.success(Data.Builder().putLong("manga_id", manga.mangaId).build()), result)
        val chapters = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters
        val downloaded = chapters.filter { it.id in chosen }
        assertEquals(2, downloaded.size)
        for (chapter in downloaded) {
            // Only non-empty files count, so a zero-length page file would not satisfy the checks.
            val files = File(chapter.path).listFiles()!!.filter { it.length() > 0 }
            assertTrue(chapter.path, files.isNotEmpty())
            // One file per page: the count must equal a fresh page list fetched through the same
            // parser for the chapter's url.
            assertEquals(files.size, parserHelper.getPages("remanga", chapter.url).size)
        }
        // Chapters that were not chosen keep an empty path.
        assertTrue(chapters.filter { it.id !in chosen }.all { it.path.isEmpty() })
        assertTrue(repository.readMangaById(manga.mangaId)!!.isDownload)
        // The local index must list this manga and no other.
        assertEquals(setOf(manga.mangaId), localRepo.getIndexList().map { it.mangaId }.toSet())
    }

    @Test
    fun anIndexThatCannotBeWrittenRetriesTheDownload() = runBlocking {
        val (manga, chapterIds) = savedManga()
        // index.json a directory: the chapters land, but the manga cannot go into the index.
        assertTrue(File(storage.getFallbackStorageDir(), "index.json").mkdirs())

        assertEquals(ListenableWorker.Result.retry(), worker(DownloadTask(chapterIds.take(1).toLongArray(), manga.mangaId)).doWork())
    }

    @Test
    fun pausedDownloadWaitsForResume() = runBlocking {
        val (manga, chapterIds) = savedManga()
        // The first page's progress holds the worker until the pause has been delivered.
        val firstPage = CountDownLatch(1)
        val pauseSent = CountDownLatch(1)
        // On the first progress only, the callback releases firstPage and then blocks until the
        // pause has been delivered, so no further page is fetched in the meantime.
        val worker = worker(DownloadTask(chapterIds.take(2).toLongArray(), manga.mangaId)) {
            if (firstPage.count > 0) {
                firstPage.countDown()
                pauseSent.await()
            }
        }
        val run = async(Dispatchers.IO) { worker.doWork() }
        // Polls with delay instead of calling await on the latch, so the runBlocking thread stays
        // free for the async work.
        while (firstPage.count > 0) delay(5)
        context.sendBroadcast(DownloadReceiver.createIntent(context, worker.id, DownloadReceiver.ACTION_PAUSE))
        // Idling the main looper delivers the broadcast to DownloadReceiver while the worker is
        // still held.
        shadowOf(Looper.getMainLooper()).idle()
        pauseSent.countDown()
        // Gives the released worker time to reach the pause and report it.
        delay(500)
        // The first page's progress, then the pause's (the queue row's paused flag).
        val heldAt = progress.size
        // Exactly two payloads: no progress beyond the pause report means the worker is waiting.
        assertEquals(2, heldAt)
        assertTrue(!run.isCompleted)

        // The paused download's notification (DownloadNotifier): the title, Cancel and Resume; its Resume button resumes.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The paused notification is posted under the hash of the worker's UUID.
        val paused = shadowOf(manager).getNotification(worker.id.hashCode())
        assertEquals("Title 3", paused.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(listOf("Cancel", "Resume"), paused.actions.map { it.title.toString() })
        // Sends the Resume action's PendingIntent; idling the looper delivers it, so the worker
        // can carry on to success.
        paused.actions[1].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(run.await() is ListenableWorker.Result.Success)
        // More progress after the resume shows that pages were fetched again.
        assertTrue(progress.size > heldAt)
    }

    @Test
    fun skippedChapterIsNotMarkedAndTheNextOneIs() = runBlocking {
        val (manga, chapterIds) = savedManga()
        val chosen = chapterIds.take(2)
        val firstPage = CountDownLatch(1)
        val skipSent = CountDownLatch(1)
        val worker = worker(DownloadTask(chosen.toLongArray(), manga.mangaId)) {
            if (firstPage.count > 0) {
                firstPage.countDown()
                skipSent.await()
            }
        }
        val run = async(Dispatchers.IO) { worker.doWork() }
        while (firstPage.count > 0) delay(5)
        // The skip arrives while the first page of the first chapter is held, so that chapter is
        // abandoned.
        context.sendBroadcast(DownloadReceiver.createIntent(context, worker.id, DownloadReceiver.ACTION_SKIP))
        shadowOf(Looper.getMainLooper()).idle()
        skipSent.countDown()

        assertTrue(run.await() is ListenableWorker.Result.Success)
        val chapters = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.filter { it.id in chosen }
        // The skipped first chapter keeps an empty path, while the second chapter's folder holds
        // files.
        assertEquals("", chapters[0].path)
        assertTrue(File(chapters[1].path).listFiles()!!.isNotEmpty())
    }

    @Test
    @Config(application = com.prinonor.Application::class)
    fun aFinishedDownloadLeavesACompletedNotificationThatOpensTheTitle() = runBlocking<Unit> {
        // Id 5, the update check's own notification id; and the title's "new chapters" notification, posted before.
        val (manga, chapterIds) = savedManga(mangaId = 5)
        val chapters = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.take(1)
        // An update notification for this manga, with one chapter, supplies the PendingIntent
        // whose survival is checked after both the download and the update check have run.
        val updateTap = UpdateNotificationHelper(context).createNotification(
            MangaUpdates.Success(manga, FavoriteMangaEntity(mangaId = manga.mangaId, collectionId = "all"), chapters, true),
        )!!.notification!!.contentIntent
        val worker = worker(DownloadTask(chapterIds.take(1).toLongArray(), manga.mangaId))
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)
        (KoinWorkerFactory().createWorker(context, UpdateWorker::class.java.name, worker.params) as UpdateWorker).doWork()

        // The earlier update tap must not have been cancelled by either run.
        assertFalse(shadowOf(updateTap).isCanceled)
        val done = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(DownloadWorker.NOTIFICATION_TAG, manga.mangaId.hashCode())
        assertEquals("Completed", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The tap: the notification's intent starts MainActivity, which opens the title's details (from the stand-in).
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        // Starts the activity from the Intent saved in the notification's PendingIntent, as a tap
        // would deliver it.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(done.contentIntent).savedIntent).setup()
        frames.shown(controller.get(), listOf("Title 3", "Read now"))
        // Runs the activity through to destruction so it leaves nothing running for the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aFailedDownloadTellsWhy() = runBlocking {
        // title-02's first chapter is paid: the stand-in gives it no pages.
        val (manga, chapterIds) = savedManga("title-02")
        // A chapter with no pages makes the worker fail outright rather than retry.
        assertEquals(ListenableWorker.Result.failure(), worker(DownloadTask(chapterIds.take(1).toLongArray(), manga.mangaId)).doWork())

        val failed = shadowOf(context.getSystemService(NotificationManager::class.java))
            .getNotification(DownloadWorker.NOTIFICATION_TAG, manga.mangaId.hashCode())
        // The failure notification carries a fixed subtext, and its text gives the reason reported
        // for the chapter.
        assertEquals("Download failed", failed.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString())
        assertEquals("Глава недоступна", failed.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
