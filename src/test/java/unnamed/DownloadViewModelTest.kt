/*
 * Tests DownloadViewModel against real WorkManager downloads. setUp starts the local source
 * server, prepares WorkManager and starts Koin from the program's modules; tearDown stops Koin
 * before it stops the server. One test follows a two-chapter download from the queue into the
 * downloaded list. The other cancels a queued download and checks that its work ends CANCELLED
 * with nothing downloaded.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinonor.stub.server.SourceStubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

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
        // WorkManager is prepared before Koin starts.
        koinWorkManager(context)
        koin = registryKoin(context)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        // Polling stops after 15 seconds, and the condition is then asserted once more, so a
        // timeout fails as an assertion rather than as an exception from the loop.
        val deadline = System.currentTimeMillis() + 15_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(check())
    }

    /** "Море 3" of the stand-in with two chapters queued from its details. */
    private fun queueTwoChapters(): Long = queueChapters(koin, "Море 3", 2)

    @Test
    fun aQueuedDownloadShowsInTheQueueAndMovesToDownloadedWhenItsWorkEnds() {
        val downloads = koin.get<DownloadViewModel>()
        val mangaId = queueTwoChapters()

        // The queue fills only after the work is enqueued, so it is polled for instead of read
        // once.
        waitFor { downloads.state.value.queue.any { it.progress.mangaId == mangaId } }
        assertEquals("Море 3", downloads.state.value.queue.single().title)
        assertTrue(downloads.state.value.downloaded.isEmpty())

        waitFor {
            // connect(context) runs on every poll, before the state is read.
            connect(context)
            downloads.state.value.downloaded.any { it.mangaId == mangaId } && downloads.state.value.queue.isEmpty()
        }
        val downloaded = downloads.state.value.downloaded.single()
        assertEquals("Море 3", downloaded.title)
        // chapters counts the two chapters queued for this manga.
        assertEquals(2, downloaded.chapters)
    }

    @OptIn(kotlin.uuid.ExperimentalUuidApi::class)
    @Test
    fun cancelTakesTheDownloadOffTheQueue() {
        val downloads = koin.get<DownloadViewModel>()
        queueTwoChapters()
        waitFor { downloads.state.value.queue.isNotEmpty() }

        // Cancel is sent with the id of the single queue row.
        downloads.handleIntent(DownloadIntent.Cancel(downloads.state.value.queue.single().id))

        waitFor { downloads.state.value.queue.isEmpty() }
        // single() requires exactly one work under the download tag, the one just cancelled.
        val work = WorkManager.getInstance(context).getWorkInfosByTag("download").get().single()
        assertEquals(WorkInfo.State.CANCELLED, work.state)
        assertTrue(downloads.state.value.downloaded.isEmpty())
    }
}
