package unnamed

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.Executors

/**
 * The DOWNLOADS destination's view model as the program's Koin modules (Registry) give it: chapters queued from the
 * manga details (the program's DownloadWorkManager) show in the queue; their DownloadWorker, built by Koin's worker
 * factory, fetches the pages from the ReManga stand-in, and the manga moves to the downloaded tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = remangaStandIn(context)
        // This test's own WorkManager, on daemon threads (none outlives the run), with Koin's worker factory as the start sets it.
        val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        val configuration = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).setExecutor(daemons).setTaskExecutor(daemons).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        WorkManager.getInstance(context).cancelAllWork().result.get()
        WorkManager.getInstance(context).pruneWork().result.get()
        koin = registryKoin(context)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** Robolectric's connectivity reports no network by itself: tell the waiting work it is online. */
    private fun connect() {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork ?: ShadowNetwork.newInstance(1)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).networkCallbacks.toList().forEach {
            it.onAvailable(network)
            it.onCapabilitiesChanged(network, capabilities)
        }
    }

    /** "Море 3" of the stand-in, stored as the explore screen stores it, with two chapters queued from its details. */
    private fun queueTwoChapters(): Long {
        val mangaId = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
            val found = parsers.getValue("remanga").search(1, "Море 3").first { it.name == "Море 3" }
            val dao = koin.get<MangaRepository>().database.getMangaDao()
            dao.upsertManga(found)
            dao.readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
        }
        val details = koin.get<MangaDetailViewModel> { parametersOf(mangaId) }
        waitFor { details.state.value.isLoaded }
        val chapters = details.state.value.manga!!.chapters
        details.toggleChapter(chapters[0].id)
        details.toggleChapter(chapters[1].id)
        details.downloadSelected()
        return mangaId
    }

    @Test
    fun aQueuedDownloadShowsInTheQueueAndMovesToDownloadedWhenItsWorkEnds() {
        val downloads = koin.get<DownloadViewModel>()
        val mangaId = queueTwoChapters()

        waitFor { downloads.state.value.queue.any { it.progress.mangaId == mangaId } }
        assertEquals("Море 3", downloads.state.value.queue.single().title)
        assertTrue(downloads.state.value.downloaded.isEmpty())

        waitFor {
            connect()
            downloads.state.value.downloaded.any { it.mangaId == mangaId } && downloads.state.value.queue.isEmpty()
        }
        val downloaded = downloads.state.value.downloaded.single()
        assertEquals("Море 3", downloaded.title)
        assertEquals(2, downloaded.chapters)
    }

    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    @Test
    fun cancelTakesTheDownloadOffTheQueue() {
        val downloads = koin.get<DownloadViewModel>()
        queueTwoChapters()
        waitFor { downloads.state.value.queue.isNotEmpty() }

        downloads.handleIntent(DownloadIntent.Cancel(downloads.state.value.queue.single().id))

        waitFor { downloads.state.value.queue.isEmpty() }
        val work = WorkManager.getInstance(context).getWorkInfosByTag("download").get().single()
        assertEquals(WorkInfo.State.CANCELLED, work.state)
        assertTrue(downloads.state.value.downloaded.isEmpty())
    }
}
