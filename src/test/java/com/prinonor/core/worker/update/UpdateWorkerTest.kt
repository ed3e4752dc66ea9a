/*
 * Runs UpdateWorker against a local SourceStubServer for a favourite whose stored chapter list has
 * had its first chapter dropped. It then checks the posted notification, the favourite's
 * new-chapter count and the last-check timestamp, and, with auto-download on, the download that
 * gets enqueued. setUp builds the parser and repository chain by hand, a preferences DataStore for
 * UserSettings on a scope the test owns, and a fresh inline WorkManager. Each test must call
 * favouriteWithANewChapter before worker().doWork() so there is a favourite to check. tearDown
 * closes the database, stops the server and cancels the DataStore scope.
 */
package com.prinonor.core.worker.update

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.download.DownloadNotificationFactoryImpl
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ProviderConfigs
import unnamed.SharedStateLoader
import unnamed.UserSettings

/**
 * UpdateWorker over a followed favourite of the stand-in ReManga API whose stored chapter list lacks
 * the newest chapter: the check finds it and posts the manga's notification, which opens the manga.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateWorkerTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase
    private lateinit var repository: DatabaseRepository
    private lateinit var parserHelper: ParserHelper
    private lateinit var prefHelper: SharedPrefHelper
    /**
     * Owns the DataStore's coroutines; SupervisorJob keeps one failure from cancelling the rest,
     * and tearDown cancels the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var settings: UserSettings
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the domain is set before ReMangaParser is built from
        // these preferences.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        prefHelper = SharedPrefHelper(prefs)
        // The program's settings, where its More screen sets auto-download and its background hint reads the last check.
        settings = UserSettings(SharedStateLoader(PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/update_test.preferences_pb")
        }), ProviderConfigs.INSTANCE)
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
        val parsers = HashMap<String, MangaParser>()
        parsers["remanga"] = ReMangaParser(HttpHelper(client), prefHelper)
        parserHelper = ParserHelper(filter, repository, parsers)
        // WorkManager is a process-wide singleton: each test starts its own.
        WorkManagerImpl.setDelegate(null)
        // An executor that runs tasks on the calling thread, so work needs no background thread.
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executor { it.run() }).build())
        // Its database outlives a test: drop work an earlier test left.
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WorkManager.getInstance(context).pruneWork().result.get()
        // Without this grant, posting could be refused and the notification assertions would find
        // nothing.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
        server.stop()
        scope.cancel()
    }

    private fun worker(): UpdateWorker {
        // Tagged "updating", with inline executors, so the worker's callbacks run on the caller's
        // thread.
        val params = WorkerParameters(
            UUID.randomUUID(), androidx.work.Data.EMPTY, listOf("updating"), WorkerParameters.RuntimeExtras(), 0, 0,
            Executor { it.run() }, Dispatchers.IO, WorkManagerTaskExecutor(Executor { it.run() }),
            object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) = null
            },
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) },
        )
        // DownloadScheduler shares this repository and the WorkManager set up above, so an
        // auto-download lands in the queue that the last test reads.
        return UpdateWorker(
            context, params, UpdateNotificationHelper(context), repository, parserHelper, settings,
            NotificationManagerCompat.from(context), DownloadScheduler(context, repository, WorkManager.getInstance(context)),
        )
    }

    /** A followed title-03 whose stored chapter list lacks the newest chapter. */
    private suspend fun favouriteWithANewChapter(): MangaEntity {
        // No id is given, so the row is read back by url and source on the next line.
        repository.upsertManga(MangaEntity(name = "Title 3", imgUrl = "", urlManga = "title-03", source = "remanga"))
        val manga = getDatabase.mangaDao.readMangaByUrlAndSource("title-03", "remanga")!!
        // Fetches the title from the server and stores its full chapter list.
        parserHelper.getMangaInfo(manga, null, "remanga")
        val stored = repository.readMangaInfoByMangaId(manga.mangaId)!!
        // Removes the first chapter of the stored list, which the check must then report as the
        // single new one.
        repository.upsertMangaInfo(stored.copy(chapters = stored.chapters.drop(1)))
        // Filing the title in the "all" collection is what makes it a favourite for the check to
        // walk.
        repository.insertFavoriteManga(FavoriteMangaEntity(mangaId = manga.mangaId, collectionId = "all"))
        return manga
    }

    @Test
    fun aNewChapterPostsTheMangaNotification() = runBlocking {
        val manga = favouriteWithANewChapter()

        assertTrue(worker().doWork() is ListenableWorker.Result.Success)

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Posted under the "updater" tag with the hash of the manga id, in a fixed group; number 1
        // matches the one missing chapter.
        val posted = manager.getNotification("updater", manga.mangaId.hashCode())
        assertEquals("com.prinonor.NEW_CHAPTERS", posted.group)
        assertEquals(1, posted.number)
        // The tap carries the manga id under mangaId; the default of -1 would fail the comparison.
        assertEquals(manga.mangaId, shadowOf(posted.contentIntent).savedIntent.getLongExtra("mangaId", -1L))
        // The favourite row itself records the one new chapter.
        assertEquals(1, repository.getFavoriteMangaList().single().favoriteMangaEntity.newChaptersCount)
        // The check stores a positive timestamp, read through the property delegate with its
        // UserSettings.PROPERTIES entry.
        assertTrue(settings.lastUpdateCheckAt.getValue(settings, UserSettings.PROPERTIES[35]) as Long > 0)
    }

    @Test
    fun afterAnUpdateCheckADownloadsNotificationStillOpensDownloads() = runBlocking {
        favouriteWithANewChapter()
        val worker = worker()
        assertTrue(worker.doWork() is ListenableWorker.Result.Success)

        // A download's notification as the download worker's factory builds it, and the check's own.
        val download = shadowOf(DownloadNotificationFactoryImpl().create(context, UUID.randomUUID()).create(null).contentIntent).savedIntent
        val update = shadowOf(worker.getForegroundInfo().notification.contentIntent).savedIntent
        // MainActivity opens FAVORITES for update_worker, else DOWNLOADS for download_notification.
        assertTrue(download.getBooleanExtra("download_notification", false) && !download.hasExtra("update_worker"))
        assertTrue(update.getBooleanExtra("update_worker", false))
    }

    @Test
    fun withAutoDownloadTheNewChapterIsScheduled() = runBlocking {
        // Turns auto-download on through the property delegate before the check runs.
        settings.isAutoDownload.setValue(settings, UserSettings.PROPERTIES[6], true)
        val manga = favouriteWithANewChapter()
        // Urls known before the check, so the new chapter is the only one whose url is missing
        // from this list.
        val known = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.map { it.url }

        assertTrue(worker().doWork() is ListenableWorker.Result.Success)

        val newChapter = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.single { it.url !in known }.id

        // The scheduled download is tagged "download" and must be the only such work.
        val work = WorkManager.getInstance(context).getWorkInfosByTag("download").get().single()
        val task = DownloadScheduler(context, repository, WorkManager.getInstance(context)).getTask(work.id)!!
        assertEquals(manga.mangaId, task.mangaId)
        // The scheduled task holds the new chapter's id and nothing else.
        assertEquals(listOf(newChapter), task.chaptersIds!!.toList())
    }
}
