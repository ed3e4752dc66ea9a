/*
 * Drives MangaDetailViewModel and UserPlanViewModel, each taken from Koin with a mangaId
 * parameter, on titles that a source parser found on a local SourceStubServer and that were stored
 * in the manga table. A test stores a title, then uses idleUntil to wait until the details are
 * loaded or failed. Only after that does it call the view model's actions and read its state, its
 * effects channel, WorkManager's queue or a Firestore collection. OtherSourcesTest does the same
 * by hand for a desu title and polls until the remanga plan's search has finished.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.firestore.FirebaseFirestore
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The manga details view model as the program's Koin modules (Registry) give it, on titles of the ReManga
 * stand-in site.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaDetailViewModelTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        server = remangaStandIn(context)
        // WorkManager outlives a test: this test's own, with its queue emptied.
        val configuration = Configuration.Builder().build()
        // A new WorkManagerImpl is installed as the singleton's delegate, and its queue is then
        // cancelled and pruned. Each .result.get() blocks until that operation is done, so a later
        // test sees only the work it enqueued itself.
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

    /** A title of the stand-in's catalogue, found by the source's search and stored as the explore screen stores it. */
    private fun storedTitle(name: String, adult: Boolean = false): Long = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
        val found = parsers.getValue("remanga").search(1, name).first { it.name == name }
        val database = koin.get<MangaRepository>().database
        database.getMangaDao().upsertManga(found.copy(isNSFW = adult))
        // The row is read back by url and source to get the id the database assigned; !! fails the
        // test if it is missing.
        database.getMangaDao().readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
    }

    private fun detailsOf(mangaId: Long): MangaDetailViewModel {
        val viewModel = koin.get<MangaDetailViewModel> { parametersOf(mangaId) }
        // The wait also ends on an error, so an id with no stored title returns a failed view
        // model rather than waiting for a load.
        idleUntil { viewModel.state.value.isLoaded || viewModel.state.value.error != null }
        return viewModel
    }

    @Test
    fun detailsOfATitleFromTheSourceShowItsTitleAndChapters() {
        val state = detailsOf(storedTitle("Море 3")).state.value

        assertEquals("Море 3", state.manga!!.title)
        assertEquals(3, state.manga!!.chapters.size)
        assertEquals("remanga", state.source)
    }

    @Test
    fun choosingACollectionStoresTheFavourite() {
        val mangaId = storedTitle("Море 3")
        val viewModel = detailsOf(mangaId)
        runBlocking { viewModel.database.getCollectionDao().upsertCollection(CollectionEntity("reading", "Сейчас читаю", "Reading")) }

        viewModel.openCollections()
        viewModel.selectCollection("reading")
        // isFavorite turning true is the sign that the favourite was written, so the database read
        // that follows can see it.
        idleUntil { viewModel.state.value.isFavorite }

        val favorite = runBlocking { viewModel.database.getFavoritesDao().readFavoriteMangaByMangaId(mangaId) }
        assertEquals("reading", favorite!!.collectionId)
        assertFalse(viewModel.state.value.showCategoriesDialog)
    }

    @Test
    fun twoSelectedChaptersAreQueuedForDownload() {
        val viewModel = detailsOf(storedTitle("Море 3"))
        val chapters = viewModel.state.value.manga!!.chapters

        viewModel.toggleChapter(chapters[0].id)
        viewModel.toggleChapter(chapters[1].id)
        viewModel.downloadSelected()

        val workManager = WorkManager.getInstance(context)
        // The work appears asynchronously. single() then fails if more than one download is
        // tagged, which is why setUp empties the queue.
        idleUntil { workManager.getWorkInfosByTag("download").get().isNotEmpty() }
        val work = workManager.getWorkInfosByTag("download").get().single()
        val task = runBlocking { koin.get<DownloadWorkManager>().getWorkData(work.id) }!!
        // Compared as sets, so the order in which the two chapter ids were stored does not matter.
        assertEquals(setOf(chapters[0].id, chapters[1].id), task.chaptersIds!!.toSet())
        assertTrue(viewModel.state.value.selectedChapters.isEmpty())
    }

    @Test
    fun aBrokenChapterReportIsStoredInFirestore() {
        val viewModel = detailsOf(storedTitle("Море 3"))
        val reports = FirebaseFirestore.getInstance().collection("report/nsfwcontent/reports")
        // The earlier count is kept because the collection may already hold reports. The wait ends
        // once exactly one more document exists.
        val before = reports.get().result.size()

        viewModel.showReportDialog(true)
        viewModel.submitReport("2", 5, wrongInfo = false, brokenChapter = true, brokenLink = false)
        idleUntil { reports.get().result.size() == before + 1 }

        val report = reports.get().result.documents.last()
        // With brokenChapter set, the chapter "2" and page 5 passed to submitReport end up in this
        // one string.
        assertEquals("Chapter: 2 -> Page: 5", report.getString("reportedChapterInfo"))
        assertEquals("Море 3", report.getString("name"))
        assertEquals(MangaDetailEffect.Message("reportSent"), viewModel.effects.tryReceive().getOrNull())
        assertFalse(viewModel.state.value.showReportDialog)
    }

    @Test
    fun aReportOfWrongInfoWithABrokenChapterIsRefused() {
        val viewModel = detailsOf(storedTitle("Море 3"))

        // wrongInfo and brokenChapter together are refused. The effect is read straight away, with
        // no looper idling before it.
        viewModel.submitReport("2", 5, wrongInfo = true, brokenChapter = true, brokenLink = false)

        assertEquals(MangaDetailEffect.Message("reportConflict"), viewModel.effects.tryReceive().getOrNull())
    }

    @Test
    fun anAdultTitleIsGatedWhileAdultContentIsOff() {
        val state = detailsOf(storedTitle("Море 3", adult = true)).state.value

        assertTrue(state.showAdultPrompt)
    }

    @Test
    fun anAdultTitleIsNotGatedOnceAdultContentIsOn() {
        val mangaId = storedTitle("Море 3", adult = true)
        // Adult content is switched on before the view model is built, so its first load already
        // sees the setting.
        koin.get<UserSettings>().setAdultContentEnabled(true)

        assertFalse(detailsOf(mangaId).state.value.showAdultPrompt)
    }

    @Test
    fun anUnknownMangaEndsInAnError() {
        // No title was stored before this call, so the load finds no manga for this id and ends in
        // an error.
        val state = detailsOf(404).state.value

        assertEquals("Can not find manga associated by given id.", state.error)
        assertFalse(state.isLoaded)
    }
}

/** The other sources of a manga (UserPlanViewModel as Registry's Koin gives it): its title searched in the other stand-in site. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherSourcesTest {

    private val context: Application = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val prefs = PreferenceManager.getDefaultSharedPreferences(context).edit()
        // Both source domains point at paths of the same server. commit() writes before it
        // returns, so the values are in place before Koin starts.
        prefs.putString("remanga_domain", server.baseUrl() + "/remanga").putString("desu_domain", server.baseUrl() + "/desu").commit()
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun aDesuTitleIsFoundOnReManga() {
        @Suppress("UNCHECKED_CAST")
        val koin = startKoin {
            androidContext(context)
            modules(Registry.modules as List<Module>)
        }.koin
        val mangaId = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
            // The title comes from the desu parser, so desu is the manga's own source.
            val found = parsers.getValue("desu").search(1, "Море 3").first { it.name == "Море 3" }
            val dao = koin.get<MangaRepository>().database.getMangaDao()
            dao.upsertManga(found)
            dao.readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
        }

        // The premium status the plans are filtered by starts as the app's start starts it (no account: the default tier).
        (koin.get<RetryResultState>() as SubscriptionRepository).start()
        val viewModel = koin.get<UserPlanViewModel> { parametersOf(mangaId) }
        val deadline = System.currentTimeMillis() + 15_000
        fun remanga() = viewModel.uiState.value.plans.firstOrNull { it.plan.id == "remanga" }
        // Polls for up to 15 s. remanga() is null until the remanga plan appears, and ?: true
        // keeps the loop waiting then as well as while the plan loads.
        while ((remanga()?.isLoading ?: true) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(viewModel.uiState.value.toString(), "Море 3", viewModel.uiState.value.selectedQuery?.text)
        // The manga's own source is left out of the plans, while remanga's search for the title's
        // name finds it.
        assertTrue(viewModel.uiState.value.plans.none { it.plan.id == "desu" })
        assertTrue(remanga()!!.results.any { it.name == "Море 3" })
    }
}
