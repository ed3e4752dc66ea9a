/*
 * Runs the program's WorkManager workers through Koin under Robolectric. WorkerModulesTest starts
 * Koin with a hand-built module plus WorkerModules.workerModule, and installs a WorkManagerImpl
 * that uses KoinWorkerFactory and runs tasks inline. It then schedules the download of one chapter
 * fetched from a local SourceStubServer and polls until the work finishes, expecting SUCCEEDED and
 * files at the chapter's path. WorkerFactoryStartTest lets the program's own Application start
 * Koin, then asks a KoinWorkerFactory to create DownloadWorker, UpdateWorker and BackupWorker by
 * class name.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.Data
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.imageLoader.PagesCache
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.backup.BackupWorker
import com.prinonor.core.worker.download.DownloadNotificationFactory
import com.prinonor.core.worker.download.DownloadNotificationFactoryImpl
import com.prinonor.core.worker.download.DownloadWorker
import com.prinonor.core.worker.download.MangaLock
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.local.LocalStorageManager
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.core.worker.update.UpdateWorker
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.manga.toManga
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.bind
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The workers' module the Application loads (WorkSpecQueries kind 17, WorkerModules.workerModule): WorkManager,
 * set up with Koin's worker factory, builds the scheduled DownloadWorker through that module's definition
 * (InstanceProviders kind 24, bound as ListenableWorker under the worker's class name) and the chapter lands as files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkerModulesTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        // baseUrl() is read after start, so the source domain below points at wherever the server
        // is listening.
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the domain is stored before the parser built below
        // reads it.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        getDatabase = GetDatabase(context)
        val client = OkHttpClient()
        val prefHelper = SharedPrefHelper(prefs)
        val authentication = AuthenticationImpl(context)
        val filter = CensorshipFilter(
            prefHelper,
            PremiumCheckerImpl(context, authentication, CloudDatabaseImpl(prefHelper, authentication, context), YooKassaPayment(client, prefHelper)),
        )
        val repository = with(getDatabase) {
            DatabaseRepository(
                filter, mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao, mangaPreferenceDao,
                recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao, piracyDao, database,
            )
        }
        // Only one parser is registered, so ParserHelper can serve only the "remanga" source key
        // in this test.
        val parsers = HashMap<String, MangaParser>()
        parsers["remanga"] = ReMangaParser(HttpHelper(client), prefHelper)
        // Koin's global context can be started only once at a time, which is why tearDown must
        // call stopKoin before the next test's setUp.
        startKoin {
            androidContext(context)
            modules(
                module {
                    single { client }
                    single { prefHelper }
                    single { repository }
                    single { ParserHelper(filter, repository, parsers) }
                    single { PagesCache(get()) }
                    single { NotificationManagerCompat.from(get()) }
                    single { WorkManager.getInstance(get()) }
                    // What DownloadWorker and DownloadScheduler take that kind 17 does not define.
                    single { MangaLock() }
                    single { LocalStorageManager(get(), get()) }
                    single { LocalMangaRepository(get()) }
                    // bind also registers the instance under DownloadNotificationFactory.Factory,
                    // so get() for that type resolves to it.
                    single { DownloadNotificationFactoryImpl() } bind DownloadNotificationFactory.Factory::class
                    single { DownloadScheduler(get(), get(), get()) }
                },
                WorkerModules.workerModule,
            )
        }
        // This executor runs each task on the calling thread, so scheduled work progresses while
        // the test polls.
        val direct = Executor { it.run() }
        // WorkManager is a process-wide singleton that an earlier test (or the real Application) may have set up:
        // this test uses its own, with Koin's worker factory as the program sets it.
        val configuration = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).setExecutor(direct).build()
        // setDelegate replaces the instance that WorkManager.getInstance returns for the rest of
        // the process.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Its database outlives a test: drop work an earlier test left.
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WorkManager.getInstance(context).pruneWork().result.get()
    }

    @After
    fun tearDown() {
        // Koin stops first, then the database closes, then the server stops.
        stopKoin()
        getDatabase.database.close()
        server.stop()
    }

    @Test
    fun downloadWorkerComesFromTheWorkersModule() = runBlocking {
        val koin = org.koin.core.context.GlobalContext.get()
        val repository = koin.get<DatabaseRepository>()
        repository.upsertManga(MangaEntity(name = "Title 3", imgUrl = "", urlManga = "title-03", source = "remanga"))
        // The manga is read back by URL and source to get the id generated by the upsert.
        val manga = getDatabase.mangaDao.readMangaByUrlAndSource("title-03", "remanga")!!
        // Fetching the manga info from the stub server stores its chapters, so chapters.first()
        // exists below.
        koin.get<ParserHelper>().getMangaInfo(manga, null, "remanga")
        val chapter = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.first()

        // The task asks for exactly one chapter, the first one stored.
        koin.get<DownloadScheduler>().schedule(manga.toManga() to DownloadTask(longArrayOf(chapter.id), manga.mangaId))

        val workManager = WorkManager.getInstance(context)
        var state: WorkInfo.State? = null
        // Up to 200 rounds with a 25 ms delay, each idling the main looper so that posted
        // callbacks run between reads of the work state.
        repeat(200) {
            state = workManager.getWorkInfosByTag("download").get().single().state
            // return@repeat ends only the current round; later rounds reread the same finished
            // state, so the final value is unchanged.
            if (state!!.isFinished) return@repeat
            connect(context as Application)
            shadowOf(Looper.getMainLooper()).idle()
            delay(25)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The chapter's path is read after the work succeeds and must name a directory that now
        // holds files.
        val path = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters.first { it.id == chapter.id }.path
        assertTrue(File(path).listFiles()!!.isNotEmpty())
    }
}

/**
 * The program's own start (Application.onCreate, LambdaHandler kind 17) sets WorkManager up with Koin's worker
 * factory and loads Registry.modules: that factory builds each worker for its class name from the program's
 * definitions (InstanceProviders kinds 24 to 26), every constructor dependency resolving from the loaded modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class WorkerFactoryStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theStartsWorkerFactoryBuildsEachWorker() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Only the executor is taken from this configuration, to build WorkerParameters.
        val configuration = WorkManagerImpl.getInstance(context).configuration
        // Koin's worker factory, the one the start hands WorkManager (the WorkManager singleton outlives a test, so
        // its configuration may be an earlier test's): it builds from the Koin this start made.
        val factory = KoinWorkerFactory()
        for (type in listOf(DownloadWorker::class.java, UpdateWorker::class.java, BackupWorker::class.java)) {
            // Random id, empty input and zero attempts. Both the progress and foreground updaters
            // throw if called, since the workers are only built and never run.
            val params = WorkerParameters(
                UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
                configuration.executor, Dispatchers.Default, WorkManagerTaskExecutor(configuration.executor), factory,
                { _, _, _ -> error("not run") }, { _, _, _ -> error("not run") },
            )
            // The exact class is compared, so a null result or a different class both fail.
            val worker = factory.createWorker(context, type.name, params)
            assertEquals(type, worker?.javaClass)
        }
    }
}
