package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinonor.Application
import com.prinonor.core.worker.download.MangaLock
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.MainActivity
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The DOWNLOADS destination of MainActivity's main screen (opened by the download notification's extra): a manga
 * whose chapters are on the device shows in the downloaded tab, and a tap opens it as the main screen's item.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsScreenTest {

    private lateinit var server: SourceStubServer

    private val frames = OwnFrameClock()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        frames.setUp()
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
        koinWorkManager(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        WorkManager.getInstance(ApplicationProvider.getApplicationContext()).cancelAllWork().result.get()
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        frames.tearDown()
        server.stop()
        GlobalContext.stopKoin()
    }

    /** Runs the main looper and the frame clock until [text] shows. */
    private fun shown(activity: MainActivity, text: String): SemanticsNode = frames.shown(activity, listOf(text)).getValue(text)

    /** The node itself or the clickable parent it sits in. */
    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aDownloadedMangaShowsInTheDownloadedTabAndATapOpensIt() {
        // "Море 3" with two chapters on the device, as DownloadWorker leaves a manga at its work's end.
        val koin = GlobalContext.get()
        val mangaId = runBlocking {
            val database = koin.get<MangaRepository>().database
            val found = koin.get<ParserHelper>().search(1, "Море 3", "remanga").first { it.name == "Море 3" }
            database.getMangaDao().upsertManga(found.copy(isDownload = true))
            val manga = database.getMangaDao().readMangaByUrlAndSource(found.urlManga, found.source)!!
            koin.get<ParserHelper>().getMangaInfo(manga, null, "remanga")
            val info = database.getInfoDao().readMangaInfoByMangaId(manga.mangaId)!!
            info.chapters.take(2).forEach { it.path = "/downloads/${it.id}" }
            database.getInfoDao().upsertMangaInfo(info)
            manga.mangaId
        }

        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("download_notification", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        click(shown(activity, "MANGA"))
        // The source's name, not its id.
        shown(activity, "ReManga")
        click(shown(activity, "Море 3"))
        ShadowLooper.idleMainLooper()

        val item = ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item
        assertTrue("$item", item is OpenMangaEvent)
        assertEquals(mangaId, (item as OpenMangaEvent).mangaId)
    }

    @Test
    fun pausingOneOfTwoDownloadsLeavesTheOtherRunningEachWithItsOwnNotification() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val koin = GlobalContext.get()
        val sea = queueChapters(koin, "Море 3", 1)
        val city = queueChapters(koin, "Город 4", 1)
        // Both works wait on their manga's lock (the Koin single every DownloadWorker takes) until the pause is sent.
        val held = CountDownLatch(2)
        val release = CountDownLatch(1)
        val lock = koin.get<MangaLock>()
        listOf(sea, city).forEach { id -> thread(isDaemon = true) { runBlocking { lock.withLock(id) { held.countDown(); release.await() } } } }
        held.await()

        val intent = Intent(context, MainActivity::class.java).putExtra("download_notification", true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        shown(activity, "Город 4")
        // Both works run: each has registered its receiver.
        val works = WorkManager.getInstance(context)
        idleUntil {
            connect(context)
            val ids = works.getWorkInfosByTag("download").get().map { it.id }
            ids.size == 2 && ids.all { shadowOf(context).hasReceiverForIntent(DownloadReceiver.createIntent(context, it, DownloadReceiver.ACTION_PAUSE)) }
        }
        // The Pause of the "Море 3" row: the first Pause after its title.
        val all = frames.all(frames.root(activity))
        val texts = all.map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        click(all[(texts.indexOf("Море 3") until all.size).first { texts[it] == "Pause" }])
        shown(activity, "Resume")
        release.countDown()

        idleUntil { works.getWorkInfosByTag("download").get().any { it.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(city, works.getWorkInfosByTag("download").get().single { it.state.isFinished }.outputData.getLong("manga_id", 0))
        assertTrue(works.getWorkInfosByTag("download").get().any { it.state == WorkInfo.State.RUNNING })
        val manager = context.getSystemService(NotificationManager::class.java)
        // The paused download's notification, and the finished one's (in its completed state).
        assertEquals(listOf("Город 4", "Море 3"), shadowOf(manager).allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }.sorted())
    }
}
