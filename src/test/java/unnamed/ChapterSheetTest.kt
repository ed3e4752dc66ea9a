/*
 * Opens a title in the main activity against a local source server and checks the chapter sheet.
 * It covers the listed chapters, queuing two selected chapters for download, marking two as read,
 * and where the collapsed sheet sits relative to the tab bar. setUp starts the server, points the
 * source's domain preference at it, finds the title through the parser registered in Koin, stores
 * it, launches MainActivity with its id, and waits until the details view model reports loaded.
 * screen() recreates the activity to read fresh semantics, and waitFor idles the looper until a
 * condition holds or ten seconds pass. The last test composes the sheet body alone, on its own
 * recomposer and clock.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.prinonor.R
import com.prinonor.core.model.ChapterSortOrder
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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

/**
 * The details' chapter sheet as the program's start opens it (MainActivity with a mangaId extra), on a title of the
 * ReManga stand-in: its chapters, a selection of two downloaded or marked read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class ChapterSheetTest {

    /**
     * Started for each test; its baseUrl() is written into the preferences so the app's parser
     * reaches it.
     */
    private lateinit var server: SourceStubServer
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var viewModel: MangaDetailViewModel
    /**
     * Database id of the stored title; it is the activity's extra and part of the view model's
     * key.
     */
    private var mangaId = 0L

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        // commit() writes synchronously, so the domain is in place before the parser searches.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        val koin = GlobalContext.get()
        mangaId = runBlocking {
            @Suppress("UNCHECKED_CAST")
            val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
            // Searches page 1 and takes the exact name match; first() throws if the server returns
            // none.
            val found = parsers.getValue("remanga").search(1, "Море 3").first { it.name == "Море 3" }
            val dao = koin.get<MangaRepository>().database.getMangaDao()
            dao.upsertManga(found)
            // Reads the row back by URL and source to get the id the database assigned.
            dao.readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The key must equal the one the screen uses, since ViewModelProvider creates a new,
        // unloaded view model for an unknown key.
        viewModel = ViewModelProvider(controller.get())["manga-details-$mangaId", MangaDetailViewModel::class.java]
        waitFor { viewModel.state.value.isLoaded }
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        server.stop()
    }

    private fun waitFor(check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checks once more after the loop, so a timeout fails here rather than later.
        assertTrue(check())
    }

    /**
     * The screen's semantics after the view model's state changed. Robolectric's frame callbacks do not always reach
     * Compose in the whole suite, so a fresh composition is read: the activity is recreated (its view models stay).
     */
    private fun screen(): SemanticsNode {
        controller.recreate()
        // Idling lets the recreated activity compose and lay out before its semantics are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the Compose host, and the host's first child is its
        // root view.
        val host = (controller.get().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        return (host.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * Depth first, parent before children, all into one shared list.
     */
    private fun all(node: SemanticsNode, out: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
        out.add(node)
        node.children.forEach { all(it, out) }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        all(this).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun SemanticsNode.click() {
        config[SemanticsActions.OnClick].action!!.invoke()
        // Idles the looper so the click's effects have run before the next check.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Ticks the boxes of the first two chapters. */
    private fun selectTwo(): List<Long> {
        // Checkboxes are found by their toggle state, and the first two in tree order are clicked.
        val boxes = all(screen()).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        boxes[0].click()
        boxes[1].click()
        waitFor { viewModel.state.value.selectedChapters.size == 2 }
        // Returns the selected ids; the tests compare them as sets.
        return viewModel.state.value.selectedChapters.toList()
    }

    private fun button(root: SemanticsNode, matches: (SemanticsNode) -> Boolean): SemanticsNode =
        all(root).first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null && all(node).any(matches) }

    @Test
    fun theSheetListsTheMangasChapters() {
        val shown = screen().texts()

        val chapters = viewModel.state.value.manga!!.chapters
        assertEquals(3, chapters.size)
        chapters.forEach { assertTrue("${it.name} not in $shown", it.name in shown) }
    }

    @Test
    fun twoSelectedChaptersAskedForDownloadAreQueued() {
        val workManager = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        // Cancels and prunes earlier work so that only this test's request carries the download
        // tag, which single() below relies on.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        val selected = selectTwo()

        val label = ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.action_downloads)
        // The download button is matched by its text label on a fresh screen that still holds the
        // two selections.
        button(screen()) { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }.click()

        waitFor { workManager.getWorkInfosByTag("download").get().isNotEmpty() }
        val work = workManager.getWorkInfosByTag("download").get().single()
        // Reads the stored task for this work id; its chapter ids must equal the selection.
        val task = runBlocking { GlobalContext.get().get<DownloadWorkManager>().getWorkData(work.id) }!!
        assertEquals(selected.toSet(), task.chaptersIds!!.toSet())
    }

    @Test
    fun twoSelectedChaptersMarkedReadAreStoredRead() {
        val selected = selectTwo()

        // The mark-read button is found by its content description rather than by a text.
        button(screen()) { "Chapter read" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.click()

        val infoDao = viewModel.database.getInfoDao()
        // Polls the stored info until exactly two chapters read as read.
        waitFor { runBlocking { infoDao.readMangaInfoByMangaId(mangaId)!!.chapters.count { it.isRead() } } == 2 }
        val stored = runBlocking { infoDao.readMangaInfoByMangaId(mangaId)!!.chapters }
        assertEquals(selected.toSet(), stored.filter { it.isRead() }.map { it.id }.toSet())
        // Marked chapters also lose their new flag.
        assertTrue(stored.filter { it.id in selected }.none { it.new })
        // The selection is cleared once the chapters are marked.
        assertTrue(viewModel.state.value.selectedChapters.isEmpty())
        // The shown chapters are the stored ones once the view model has read them back.
        waitFor { viewModel.state.value.manga!!.chapters.filter { it.id in selected }.all { it.isRead() } }
        // The rows mark the read chapters (grey names).
        val rows = all(screen())
        viewModel.state.value.manga!!.chapters.forEach { chapter ->
            val results = mutableListOf<TextLayoutResult>()
            rows.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == chapter.name } == true }
                .config[SemanticsActions.GetTextLayoutResult].action!!.invoke(results)
            // Gray exactly when the chapter was one of the selected, so unread rows must not be
            // gray.
            assertEquals(chapter.name, chapter.id in selected, results.single().layoutInput.style.color == Color.Gray)
        }
    }

    @Test
    fun theCollapsedSheetPeeksAboveTheTabBar() {
        val root = screen()
        // The bar's top is taken from the selectable node that contains the EXPLORE label.
        val tabTop = all(root).first { node ->
            node.config.getOrNull(SemanticsProperties.Selected) != null && all(node).any { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "EXPLORE" } == true }
        }.boundsInRoot.top
        // The sheet's chapter count (below the header's).
        val sheetTop = all(root).filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Chapters: 3" } == true }
            .maxOf { it.boundsInRoot.top }

        // Its peek (104dp over the navigation bar's) shows whole above the bar.
        val density = controller.get().resources.displayMetrics.density
        // For example, at a density of 2.0 the gap must be at least 104 × 2 = 208 px.
        assertTrue("sheet at $sheetTop, tab bar at $tabTop", tabTop - sheetTop >= 104 * density)
    }

    @Test
    fun theCollapsedSheetsRowsStayAboveTheTabBar() {
        val nodes = all(screen())
        // The topmost node with a Selected property gives the bar's top edge.
        val tabTop = nodes.filter { it.config.getOrNull(SemanticsProperties.Selected) != null }.minOf { it.boundsInRoot.top }

        // Rows the peek has no room for are cut at the sheet's box, not drawn under the tabs.
        viewModel.state.value.manga!!.chapters.forEach { chapter ->
            val row = nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == chapter.name } == true }
            // A row whose bottom sits exactly on the bar's top edge still passes.
            assertTrue("${chapter.name} at ${row.boundsInRoot}, tab bar at $tabTop", row.boundsInRoot.bottom <= tabTop)
        }
    }

    @Test
    fun theSheetBodyKeepsItsHeaderWhenItsCallerRecomposesWithTheSameArguments() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The view's own recomposer, on a clock the case moves (see screen() on the suite's frames).
        val clock = BroadcastFrameClock()
        // The main dispatcher plus the broadcast clock, so recomposition waits for frames the test
        // sends.
        val frames = CoroutineScope(Dispatchers.Main + clock)
        val recomposer = Recomposer(frames.coroutineContext)
        // The recomposer's loop runs in this scope until it is cancelled.
        frames.launch { recomposer.runRecomposeAndApplyChanges() }
        val sheet = lw3()
        val onSortClick = object : ia3 { override fun invoke(): Any? = Unit }
        val onEvent = object : ka3 { override fun invoke(p1: Any?): Any? = Unit }
        val tick = mutableIntStateOf(0)
        val view = ComposeView(activity)
        // The view composes under this recomposer rather than its window's, so frames come from
        // sendFrame.
        view.setParentCompositionContext(recomposer)
        view.setContent {
            Text("tick ${tick.intValue}")
            // Called with the composer and fixed values, so its arguments are the same on every
            // recomposition of this content.
            ChapterSheetStyles.ChaptersSheetBody(Modifier, sheet, false, false, false, 1, 3, ChapterSortOrder.ASC, null, 0, false,
                false, onSortClick, onEvent, currentComposer, 0, 0, 0)
        }
        activity.setContentView(view)
        val shown = { (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode.texts() }
        try {
            // The first composition has to show the header's "1 / 3" before the tick changes.
            waitFor { "1 / 3" in shown() }

            // The body is skipped on its caller's recomposition, and its header stays.
            tick.intValue = 1
            // Publishes the state write so the recomposer learns of it.
            Snapshot.sendApplyNotifications()
            // Sends a frame on each poll until the tick text updates.
            waitFor { clock.sendFrame(System.nanoTime()); "tick 1" in shown() }
            assertTrue(shown().toString(), "1 / 3" in shown())
        } finally {
            // Cancelling the scope ends the recomposer's loop even when an assertion fails.
            frames.cancel()
        }
    }
}
