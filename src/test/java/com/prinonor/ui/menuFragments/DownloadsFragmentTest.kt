/*
 * Puts DownloadsFragment into a plain AppCompatActivity and reads its Compose screen through
 * semantics nodes. Compose frames come from an OwnFrameClock that is set up before and torn down
 * after each test. The idle helper steps a frame, measures and lays out every Compose root, and
 * runs the main looper; waitFor repeats that for up to ten seconds. The first test builds the
 * database, parser, scheduler and view model by hand against a local server, queues two chapters
 * and then cancels and clears them. The second test runs under the program's Application and
 * checks that tapping a tab selects it.
 */
package com.prinonor.ui.menuFragments

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.core.worker.download.local.LocalMangaRepository
import com.prinonor.core.worker.download.local.LocalStorageManager
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.mapper.toDTO
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHelper
import com.prinonor.data.parser.ru.ReMangaParser
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.menuFragments.download.DownloadsFragment
import com.prinonor.ui.menuFragments.download.viewModel.DownloadFragmentViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.OwnFrameClock

/**
 * The Gen-2 downloads fragment (Compose) in a plain activity: a queued download's chapters show in
 * the chapters tab, and the toolbar's cancel and clear take it off the list as the view model does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsFragmentTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var getDatabase: GetDatabase
    private lateinit var activity: AppCompatActivity
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; null if a test ended
     * before building it.
     */
    private var controller: ActivityController<AppCompatActivity>? = null

    // The screen's frames come from a clock of the test's own (a screen an earlier test left can stall the shared one).
    private val frames = OwnFrameClock()

    @Before
    fun setUp() = frames.setUp()

    @After
    fun tearDown() {
        // The activity is destroyed and its queued work run before the frame clock and Koin go
        // away.
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        frames.tearDown()
        stopKoin()
        // Only the first test starts a server and opens a database, so only then are they closed.
        if (::server.isInitialized) {
            getDatabase.database.close()
            server.stop()
        }
    }

    private fun idle() {
        frames.step()
        // Lazy lists compose their items while measuring; lay the Compose roots out.
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first walk of the view tree that collects each Compose root and does not look inside
     * one.
     */
    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 10 000 ms and never throws, so callers assert again afterwards.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(25)
            idle()
        }
    }

    private fun nodes(): List<SemanticsNode> = nodes(activity.window.decorView)

    /**
     * Each Compose root's semantics tree is read level by level, starting from the root node;
     * takeIf ends the sequence at the first level with no children.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { level ->
            level.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Finds the first node whose texts include the title, then climbs to that node or its nearest
     * ancestor that carries OnClick.
     */
    private fun tab(title: String) = nodes().first { title in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        .let { generateSequence(it) { node -> node.parent }.first { node -> SemanticsActions.OnClick in node.config } }

    /**
     * Every text of every node, in tree order, with duplicates kept.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun aQueuedDownloadShowsAndCancelAndClearTakeItOffTheList() {
        server = SourceStubServer(0).apply { start() }
        val prefs = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)
        // Only "manga_prefs" gets the domain, the file that the SharedPrefHelper below wraps.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        val prefHelper = SharedPrefHelper(prefs)
        val authentication = AuthenticationImpl(context)
        val unpaid = PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(prefHelper, authentication, context), YooKassaPayment(OkHttpClient(), prefHelper),
        )
        val filter = CensorshipFilter(prefHelper, unpaid)
        getDatabase = GetDatabase(context)
        // The repository takes the censorship filter and then each DAO and the database from the
        // same GetDatabase.
        val repository = with(getDatabase) {
            DatabaseRepository(
                filter, mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao, mangaPreferenceDao,
                recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao, piracyDao, database,
            )
        }
        // The parser map holds only "remanga", so getMangaInfo below is given that source.
        val parserHelper = ParserHelper(filter, repository, hashMapOf<String, MangaParser>("remanga" to ReMangaParser(HttpHelper(OkHttpClient()), prefHelper)))
        // WorkManager stays initialised across the tests of one run.
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().build()) }
        val workManager = WorkManager.getInstance(context)
        val scheduler = DownloadScheduler(context, repository, workManager)

        // title-05 with its chapter list, as the description screen saves it, then two chapters queued.
        val (manga, chapters) = runBlocking {
            repository.upsertManga(MangaEntity(name = "Title 5", imgUrl = "", urlManga = "title-05", source = "remanga"))
            val manga = repository.readMangaById(getDatabase.mangaDao.readMangaByUrlAndSource("title-05", "remanga")!!.mangaId)!!
            // This fetches title-05's info from the server and stores it with its chapter list,
            // which is read back on the next line.
            parserHelper.getMangaInfo(manga, null, "remanga")
            val chapters = repository.readMangaInfoByMangaId(manga.mangaId)!!.chapters
            // take(2) keeps the first two chapter ids; with ids 7, 8 and 9 the task would carry 7
            // and 8.
            scheduler.schedule(manga.toDTO() to DownloadTask(chapters.map { it.id }.take(2).toLongArray(), manga.mangaId))
            manga to chapters
        }

        // Koin holds only the SharedPrefHelper and a view model built over the objects above.
        startKoin {
            modules(module {
                single { prefHelper }
                viewModel { DownloadFragmentViewModel(repository, scheduler, prefHelper, LocalMangaRepository(LocalStorageManager(context, prefHelper))) }
            })
        }
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { controller = it }.setup().get()
        // commitNow adds the fragment synchronously, so its Compose content exists once this
        // returns.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DownloadsFragment()).commitNow()

        // Blank names are dropped because they cannot be matched by text.
        val names = chapters.map { it.name }.filter { it.isNotBlank() }
        assertTrue(names.isNotEmpty())
        waitFor { texts().containsAll(names) }
        // On failure, the message lists every text that was on screen.
        assertTrue(texts().toString(), texts().containsAll(names))

        // The toolbar's cancel and clear-list actions (its menu is a popup window, so the test calls
        // the view model functions the toolbar is given): the download is cancelled, then cleared.
        val model = (activity.supportFragmentManager.fragments[0] as DownloadsFragment).downloadFragmentViewModel
        // Keeps only the download works whose input "manga_id" is this manga, leaving out work
        // queued by other tests.
        fun ours() = workManager.getWorkInfosByTag("download").get()
            .filter { runBlocking { scheduler.getInputData(it.id) }?.getLong("manga_id", 0L) == manga.mangaId }
        model.cancelAllWorks()
        waitFor { ours().all { it.state == WorkInfo.State.CANCELLED } }
        // The isNotEmpty check matters because all() on an empty list is true.
        assertTrue(ours().isNotEmpty() && ours().all { it.state == WorkInfo.State.CANCELLED })

        model.clearWorks()
        // Clearing should remove the works, and also every chapter name from the screen.
        waitFor { ours().isEmpty() && names.none { it in texts() } }
        assertTrue(ours().isEmpty())
        assertFalse(texts().any { it in names })
    }

    @Test
    @Config(application = com.prinonor.Application::class)
    fun aTabTapSwitchesThePage() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { controller = it }.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, DownloadsFragment()).commitNow()
        // One idle composes the fragment, so the tab nodes exist before they are searched.
        idle()
        val mangas = activity.getString(R.string.mangas)

        // The tab's OnClick action is invoked directly, as a tap would invoke it.
        tab(mangas).config[SemanticsActions.OnClick].action!!.invoke()
        // The tap's state reaches the recomposer after the looper runs; the frame that redraws the tabs may be the next one.
        waitFor { tab(mangas).config[SemanticsProperties.Selected] }
        assertTrue(tab(mangas).config[SemanticsProperties.Selected])
        // Selection moves: the chapters tab is no longer selected.
        assertFalse(tab(activity.getString(R.string.chapters)).config[SemanticsProperties.Selected])
    }
}
