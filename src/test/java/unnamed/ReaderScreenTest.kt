package unnamed

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.MainActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import unnamed.reader.isWebtoon
import unnamed.reader.readerSettings
import java.time.Duration

/**
 * The program's reader as the main screen opens it: from a manga's details (MainActivity's mangaId extra) on the
 * stand-in ReManga, a tap on a chapter shows the reader with that chapter's pages.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class ReaderScreenTest {

    private lateinit var server: SourceStubServer

    private val frames = OwnFrameClock()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        frames.setUp()
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        frames.tearDown()
        server.stop()
        GlobalContext.stopKoin()
    }

    /** The stand-in's title of this name, stored as the explore screen stores it; its id. */
    private fun stored(name: String): Long = storedTitle(GlobalContext.get(), name)

    private fun click(node: SemanticsNode) {
        var clickable: SemanticsNode? = node
        while (clickable != null && clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent
        clickable!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The details of [name] (MainActivity's mangaId extra) with their chapters shown; the chapters' names, newest first. */
    private fun details(name: String): kotlin.Pair<MainActivity, List<String>> {
        val mangaId = stored(name)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        val viewModel = ViewModelProvider(activity)["manga-details-$mangaId", MangaDetailViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.isLoaded && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val chapters = viewModel.state.value.manga!!.chapters.map { it.name }
        frames.shown(activity, chapters)
        return activity to chapters
    }

    private fun item(activity: MainActivity) = ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item

    @Test
    fun aChapterTappedInTheDetailsOpensTheReaderOnItsPages() {
        val (activity, chapters) = details("Море 3")
        // The newest of three chapters: the stand-in gives each two pages.
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))

        frames.shown(activity, listOf("Chapter 3/3 · Page 1/2"))
        val route = item(activity) as ReaderRoute
        assertTrue(route.chapterUrl.isNotEmpty())
    }

    @Test
    fun scrollingOntoTheTransitionAtTheChaptersEndOpensTheNextChapter() {
        val (activity, chapters) = details("Море 3")
        // The oldest chapter: its two pages, then the transition to the next one.
        click(frames.nodes(frames.root(activity)).getValue(chapters.last()))
        frames.shown(activity, listOf("Chapter 1/3 · Page 1/2"))

        val pager = pager(frames.root(activity))!!
        pager.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
    }

    @Test
    fun scrollingOntoTheTransitionAtTheChaptersStartGoesOnAtThePreviousChaptersLastPage() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[1]))
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))

        swipe(activity, -300f, emptyList(), across = true)
        // Its name shows as it is entered; its first page is still before this one.
        val shown = frames.shown(activity, listOf(chapters[2], "Chapter 1/3 · Page 2/2"))
        assertTrue(shown.keys.toString(), "No previous chapter" !in shown.keys)
    }

    @Test
    fun aChapterOpenedAgainOpensItselfAtThePageLastRead() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters.last()))
        frames.shown(activity, listOf("Chapter 1/3 · Page 1/2"))
        scrollTo(activity, 1)
        frames.shown(activity, listOf("Chapter 1/3 · Page 2/2"))
        // On into the next chapter, whose page the reader saves in its state, then back to the details.
        scrollTo(activity, 2)
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
        val info = GlobalContext.get().get<MangaRepository>().database.getInfoDao()
        val mangaId = (item(activity) as ReaderRoute).mangaId
        idleUntil { runBlocking { info.readMangaInfoByMangaId(mangaId) }!!.chapters.last().lastReadPage == 2 }
        activity.onBackPressedDispatcher.onBackPressed()

        click(frames.shown(activity, listOf("Chapters: 3")).getValue(chapters.last()))
        frames.shown(activity, listOf("Chapter 1/3 · Page 2/2"))
    }

    @Test
    fun aChapterReadToItsEndLetsReadNowInTheDetailsOpenTheNextOne() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters.last()))
        frames.shown(activity, listOf("Chapter 1/3 · Page 1/2"))
        scrollTo(activity, 1)
        frames.shown(activity, listOf("Chapter 1/3 · Page 2/2"))
        val info = GlobalContext.get().get<MangaRepository>().database.getInfoDao()
        val mangaId = (item(activity) as ReaderRoute).mangaId
        idleUntil { runBlocking { info.readMangaInfoByMangaId(mangaId) }!!.chapters.last().isRead() }

        activity.onBackPressedDispatcher.onBackPressed()
        click(frames.shown(activity, listOf("Chapters: 3", "Read now")).getValue("Read now"))
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
    }

    @Test
    fun aChapterWithoutPagesShowsTheChaptersErrorWithARetry() {
        // The stand-in's second title has a paid newest chapter with no pages yet.
        val (activity, chapters) = details("Луна 2")
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))

        frames.shown(activity, listOf("Could not load the chapter", "Retry"))
    }

    @Test
    fun retryAfterTheConnectionCameBackShowsTheChaptersFirstPage() {
        val (activity, chapters) = details("Море 3")
        val port = server.baseUrl().substringAfterLast(":").toInt()
        server.stop()
        click(frames.nodes(frames.root(activity)).getValue(chapters[1]))
        val shown = frames.shown(activity, listOf("No internet connection", "Retry"))

        server = SourceStubServer(port).apply { start() }
        click(shown.getValue("Retry"))
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
    }

    @Test
    fun backFromTheReaderShowsTheDetailsAgain() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))
        frames.shown(activity, listOf("Chapter 3/3 · Page 1/2"))

        // Without premium the view model closes through its exit interstitial, which the ads stand-in never loads.
        activity.onBackPressedDispatcher.onBackPressed()
        frames.shown(activity, listOf("Chapters: 3"))
        assertTrue(item(activity) is OpenMangaEvent)
    }

    /** Native graphics: legacy Robolectric has no ImageDecoder, so no page image would decode. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun webtoonModeChosenInTheSettingsSheetShowsTheStripAndIsStored() {
        // The native graphics' JNI lookups are made here, on the main thread, before the image loader's threads decode
        // (made there, one once aborted the JVM: "Class not found: java/nio/FloatBuffer").
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))
        click(frames.shown(activity, listOf("Chapter 3/3 · Page 1/2", "Settings")).getValue("Settings"))

        // The view model's settings sheet: the mode, paged as the manga's settings start.
        click(frames.shown(activity, listOf("Pages are turned one by one", "Paged", "Webtoon")).getValue("Webtoon"))
        frames.shown(activity, listOf("Pages are scrolled as one long strip"))
        fun tagged(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.TestTag) == "reader_strip" || node.children.any { tagged(it) }
        assertTrue(tagged(frames.root(activity)))
        val route = item(activity) as ReaderRoute
        val holder = ViewModelProvider(activity)[ReaderViewModels::class.java]
        val reader = holder.viewModels["reader-${route.mangaId}-${route.chapterUrl}"] as ReaderViewModel
        assertTrue(reader.uiState.value.readerSettings!!.isWebtoon)
        val store = GlobalContext.get().get<MangaRepository>().database.getPreferenceDao()
        idleUntil { runBlocking { store.readMangaPreferenceByMangaId(route.mangaId) }?.webtoon == true }

        // Closed through the view model's own event; the page paged mode showed stays the one read.
        click(frames.nodes(frames.root(activity)).getValue("Close"))
        frames.shown(activity, listOf("Chapter 3/3 · Page 1/2"))
        assertEquals(null, reader.uiState.value.sheet)
        // A page image the strip draws takes its width, as tall as the image's proportions make it (the stand-in's pages
        // are square), not 1 px.
        fun drawnPage() = frames.all(frames.root(activity))
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Image && it.boundsInRoot.height > 0 }
        val deadline = System.currentTimeMillis() + 10_000
        while (drawnPage() == null && System.currentTimeMillis() < deadline) { frames.step(); Thread.sleep(10) }
        assertEquals(drawnPage()!!.boundsInRoot.width, drawnPage()!!.boundsInRoot.height)
    }

    /** A screen shorter than the oldest chapter's strip (two pages and its transition, 240 dp each without images). */
    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun theStripScrolledToItsEndGoesOnThroughTheNextChapters() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters.last()))
        choose(activity, "Chapter 1/3 · Page 1/2", "Webtoon")

        // The strip's end, its transition: the next chapter takes its place; the strip was not scrolled back.
        scrollTo(activity, 2)
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
        repeat(20) { frames.step(); Thread.sleep(10) }
        val shown = frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
        assertTrue(shown.keys.toString(), "No previous chapter" !in shown.keys)
        // Dragged on to the end again: the last chapter, then its last page.
        drag(activity, 1000f)
        frames.shown(activity, listOf("Chapter 3/3 · Page 1/2"))
        drag(activity, 1000f)
        assertTrue("No previous chapter" !in frames.shown(activity, listOf("Chapter 3/3 · Page 2/2", "No next chapter")).keys)
    }

    /** The middle chapter's strip: its previous chapter's transition above its first page, the next one's below its last. */
    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun switchingBetweenPagedAndWebtoonKeepsThePageShown() {
        val activity = lastPageInWebtoon().first

        // Scrolled back onto the chapter's first page, which the pager then shows.
        drag(activity, -50f)
        choose(activity, "Chapter 2/3 · Page 1/2", "Paged")
        repeat(20) { frames.step(); Thread.sleep(10) }
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
    }

    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun aDragOnAfterWebtoonOnAChaptersLastPageGoesIntoTheNextChapter() {
        val (activity, chapters) = lastPageInWebtoon()
        swipe(activity, 150f, listOf(chapters[0], "Chapter 3/3 · Page 1/2"))
    }

    /** The middle chapter turned to its last page, then webtoon chosen: the strip rests at its end, the next chapter's transition below the page. */
    private fun lastPageInWebtoon(): kotlin.Pair<MainActivity, List<String>> {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[1]))
        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
        scrollTo(activity, 2)
        choose(activity, "Chapter 2/3 · Page 2/2", "Webtoon")
        repeat(20) { frames.step(); Thread.sleep(10) }
        frames.shown(activity, listOf("Chapter 2/3 · Page 2/2", "Next chapter"))
        return activity to chapters
    }

    /** A chapter opened with webtoon stored for the manga: its strip shows its page at once and goes back to the first chapter. */
    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun aChapterOpenedWithWebtoonStoredShowsItsPageAndGoesBackToTheFirstChapter() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[2]))
        choose(activity, "Chapter 1/3 · Page 1/2", "Webtoon")
        frames.shown(activity, listOf("Chapter 1/3 · Page 1/2"))
        activity.onBackPressedDispatcher.onBackPressed()
        click(frames.shown(activity, listOf("Chapters: 3", chapters[1])).getValue(chapters[1]))

        frames.shown(activity, listOf("Chapter 2/3 · Page 1/2"))
        swipe(activity, -150f, emptyList())
        val shown = frames.shown(activity, listOf(chapters[2], "Chapter 1/3 · Page 2/2"))
        assertTrue(shown.keys.toString(), "No previous chapter" !in shown.keys)
    }

    /** The newest chapter's strip dragged back: the chapters before it go in above it one by one, each from its last page. */
    @Test
    @Config(qualifiers = "w411dp-h600dp")
    fun theStripDraggedBackGoesThroughThePreviousChapters() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))
        choose(activity, "Chapter 3/3 · Page 1/2", "Webtoon")

        swipe(activity, -150f, listOf(chapters[1], "Chapter 2/3 · Page 2/2"))
        swipe(activity, -300f, listOf(chapters[2], "Chapter 1/3 · Page 2/2"))
        swipe(activity, -300f, listOf("Chapter 1/3 · Page 1/2", "No previous chapter"))
    }

    @Test
    fun thePageReachedShowsInRecentWithItsChapter() {
        val (activity, chapters) = details("Море 3")
        click(frames.nodes(frames.root(activity)).getValue(chapters[0]))
        frames.shown(activity, listOf("Chapter 3/3 · Page 1/2"))
        // The reader has written the page reached before the user leaves it.
        val history = GlobalContext.get().get<MangaRepository>().database.getRecentDao()
        val mangaId = (item(activity) as ReaderRoute).mangaId
        idleUntil { runBlocking { history.readRecentMangaByMangaId(mangaId) }?.chapter?.progress == 0.5f }

        // Back to the details, closed, then RECENT: the chapter read, at its first page of two.
        activity.onBackPressedDispatcher.onBackPressed()
        click(frames.shown(activity, listOf("Chapters: 3", "Close")).getValue("Close"))
        click(frames.shown(activity, listOf("RECENT")).getValue("RECENT"))
        frames.shown(activity, listOf("Море 3", chapters[0]))
        val bars = frames.all(frames.root(activity)).mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(listOf(0.5f), bars.map { it.current })
    }

    /** [mode] chosen in the reader's settings sheet, opened once [shown] is. */
    private fun choose(activity: MainActivity, shown: String, mode: String) {
        click(frames.shown(activity, listOf(shown, "Settings")).getValue("Settings"))
        click(frames.shown(activity, listOf(mode)).getValue(mode))
        click(frames.shown(activity, listOf("Close")).getValue("Close"))
    }

    /** A scroll of [dp] up the strip (its semantics' ScrollBy). */
    private fun drag(activity: MainActivity, dp: Float) =
        pager(frames.root(activity))!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dp * activity.resources.displayMetrics.density)

    /**
     * A finger's drag of [dp] up the strip (or [across] the pager, right to left), held down until [held] shows (an
     * adjacent chapter put in meanwhile), then lifted once still (no fling).
     */
    private fun swipe(activity: MainActivity, dp: Float, held: List<String>, across: Boolean = false) {
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val move = -dp * activity.resources.displayMetrics.density
        val down = SystemClock.uptimeMillis()
        // The finger [by] px along its way, which is centred on the view.
        fun send(action: Int, by: Float) {
            val along = by - move / 2
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f + if (across) along else 0f, view.height / 2f + if (across) 0f else along, 0)
                .let { view.dispatchTouchEvent(it); it.recycle() }
        }
        send(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16))
            send(MotionEvent.ACTION_MOVE, move * step / 10)
        }
        frames.shown(activity, held)
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        send(MotionEvent.ACTION_UP, move)
    }

    private fun scrollTo(activity: MainActivity, index: Int) =
        pager(frames.root(activity))!!.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)

    private fun pager(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsActions.ScrollToIndex) != null) node else node.children.firstNotNullOfOrNull { pager(it) }
}
