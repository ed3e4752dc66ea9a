package unnamed

import android.content.Intent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import com.prinonor.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The EXPLORE destination of MainActivity's main screen on the stand-in ReManga (a screen tall enough for a page). */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class ExploreScreenTest {

    private lateinit var server: SourceStubServer

    private val frames = OwnFrameClock()

    @Before
    fun setUp() {
        frames.setUp()
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
        GlobalContext.get().get<UserSettings>().setCurrentSourceId("remanga")
    }

    private var controller: ActivityController<MainActivity>? = null

    /** The activity goes before Koin: its screen's loads must not outlive the test. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        frames.tearDown()
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()

    private fun firstPage(filter: (StubCatalog.Title) -> Boolean) =
        StubCatalog.TITLES.filter(filter).sortedWith(StubCatalog.BY_VOTES).take(StubCatalog.PAGE_SIZE).filter { !it.isErotic() }

    private fun item(activity: MainActivity) = ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item

    @Test
    fun exploreShowsTheSourcesCatalogueAndATitleOpensItsMangaWhichCloseAndBackClose() {
        val activity = start()
        val page = firstPage { true }
        val shown = frames.shown(activity, listOf("ReManga") + page.map { it.name })

        shown.getValue(page[0].name).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val item = item(activity)
        assertTrue("$item", item is OpenMangaEvent && item.mangaId > 0)
        // Closed, the details stay closed: the catalogue shows again (the open effect is not replayed).
        click(frames.shown(activity, listOf("Close")).getValue("Close"))
        click(frames.shown(activity, page.map { it.name }).getValue(page[1].name))
        assertTrue(item(activity) is OpenMangaEvent)
        frames.shown(activity, listOf("Close"))
        // The system Back closes them too, and the activity stays.
        activity.onBackPressedDispatcher.onBackPressed()
        frames.shown(activity, page.map { it.name })
        repeat(3) { frames.step() }
        assertEquals(null, item(activity))
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aSourcePickedInThePickerReplacesTheCatalogue() {
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("senkuro_domain", server.baseUrl() + "/senkuro").commit()
        val activity = start()
        val page = firstPage { true }
        // The picker's menu is a popup: its own window, whose root the callback hands over.
        val popups = mutableListOf<ViewRootForTest>()
        ViewRootForTest.onViewCreatedCallback = { popups += it }
        click(frames.shown(activity, listOf("ReManga") + page.map { it.name }).getValue("ReManga"))
        fun senkuro() = popups.flatMap { frames.nodes(it.semanticsOwner.unmergedRootSemanticsNode).entries }.firstOrNull { it.key == "Senkuro" }?.value
        idleUntil { frames.step(); senkuro() != null }
        ViewRootForTest.onViewCreatedCallback = null
        click(senkuro()!!)

        // The open screen switches to it: the stand-in's Senkuro catalogue replaces ReManga's (the same titles there).
        val viewModel = activity.getViewModel<SearchViewModel2>()
        idleUntil { frames.step(); viewModel.scheduler.items.value.let { items -> items.isNotEmpty() && items.all { it.source == "senkuro" } } }
        val shown = frames.shown(activity, listOf("Senkuro", viewModel.scheduler.items.value[0].name))
        assertTrue("ReManga" !in shown.keys)
    }

    @Test
    fun theSourceAndGenreExtrasOpenTheCatalogueOnThatGenre() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("sourceId", "remanga").putExtra("genre", "Комедия")
        val activity = start(intent)
        val comedies = firstPage { 2 in it.genreIds }.map { it.name }
        val others = firstPage { 2 !in it.genreIds }.map { it.name }
        // The source's first page may show before the genre's replaces it.
        val deadline = System.currentTimeMillis() + 10_000
        while (others.any { it in frames.shown(activity, comedies).keys }) {
            assertTrue("titles outside the genre still shown", System.currentTimeMillis() < deadline)
        }
        assertEquals(null, ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item)
    }

    @Test
    @Config(qualifiers = "w411dp-h640dp")
    fun theNextPageLoadsOnlyOnceTheListIsScrolledToItsEnd() {
        val activity = start()
        val page = firstPage { true }
        frames.shown(activity, page.take(3).map { it.name })
        val viewModel = activity.getViewModel<SearchViewModel2>()
        // The first page's end lies below the screen: no other page is asked for.
        repeat(50) { frames.step(); Thread.sleep(10) }
        assertEquals(1, viewModel.uiState.value.page)

        val list = frames.all(frames.root(activity)).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(viewModel.scheduler.items.value.size - 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.uiState.value.page < 2 && System.currentTimeMillis() < deadline) { frames.step(); Thread.sleep(10) }
        repeat(50) { frames.step(); Thread.sleep(10) }
        assertEquals(2, viewModel.uiState.value.page)
    }

    @Test
    fun thePreviewOfATitleNeverOpenedShowsItsNameAndNoDetailsAndOpensIt() {
        val activity = start()
        val title = firstPage { true }[0].name
        frames.shown(activity, listOf(title)).getValue(title).config[SemanticsActions.OnLongClick].action!!.invoke()

        // Nothing in the files fills a preview from the source: a title whose details were never stored has none.
        click(frames.dialog(listOf(title, "Open", "No details")).getValue("Open"))
        // Open shows the title; closed, the catalogue shows again without the preview.
        click(frames.shown(activity, listOf("Close")).getValue("Close"))
        frames.shown(activity, listOf(title))
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun anUnreachableSourceShowsItsErrorWithoutAnUncaughtFailureAndRetryLoadsItWithItsFilters() {
        // Nothing listens on the source's port: the catalogue's and the filters' loads both fail.
        val port = java.net.ServerSocket(0).use { it.localPort }
        val preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
        preferences.edit().putString("remanga_domain", "http://127.0.0.1:$port/remanga").commit()
        val uncaught = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (":$port" in e.toString()) uncaught += e }
        try {
            val activity = start()
            val shown = frames.shown(activity, listOf("Retry"))
            assertEquals(listOf<Throwable>(), uncaught.toList())

            // The source answers again: Retry loads its catalogue and, as they are missing, its filters.
            preferences.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
            click(shown.getValue("Retry"))
            val page = firstPage { true }
            click(frames.shown(activity, listOf("Filters") + page.map { it.name }).getValue("Filters"))
            frames.shown(activity, listOf("Genres", "Apply"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun aSearchIsKeptInTheHistoryOnceThoughTheScreenComesBackFromATitle() {
        val activity = start()
        frames.shown(activity, firstPage { true }.map { it.name })
        fun field() = frames.all(frames.root(activity)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Луна"))
        field().config[SemanticsActions.OnImeAction].action!!.invoke()
        // The title opened takes the focus from the field (the query is saved); closed, the screen is composed again.
        click(frames.shown(activity, listOf("Луна 2")).getValue("Луна 2"))
        click(frames.shown(activity, listOf("Close")).getValue("Close"))
        click(frames.shown(activity, listOf("Clear")).getValue("Clear"))
        field().config[SemanticsActions.RequestFocus].action!!.invoke()
        frames.shown(activity, listOf("Delete"))
        assertEquals(1, frames.all(frames.root(activity)).count { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Луна" })
    }

    @Test
    fun aGenreTappedInATitlesDetailsOpensExploreOnThatGenre() {
        val activity = start()
        val title = firstPage { 2 in it.genreIds }[0].name
        click(frames.shown(activity, listOf(title)).getValue(title))
        // The details stay over another tab; the genre brings back explore on the manga's source and that genre.
        click(frames.shown(activity, listOf("FAVORITES", "Close")).getValue("FAVORITES"))
        click(frames.shown(activity, listOf("Комедия", "Close")).getValue("Комедия"))

        val shown = frames.shown(activity, listOf("Filters") + firstPage { 2 in it.genreIds }.map { it.name })
        assertTrue(firstPage { 2 !in it.genreIds }.none { it.name in shown.keys })
    }

    /** The node's click action, or the nearest enclosing one's (a chip's or button's text sits inside it). */
    private fun click(node: SemanticsNode) {
        var current: SemanticsNode? = node
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
        current!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun aGenreToggledInTheFilterSheetAndAppliedNarrowsTheCatalogue() {
        val activity = start()
        val page = firstPage { true }
        // The sheet opens once the source's filters have loaded.
        var shown = frames.shown(activity, listOf("Filters") + page.map { it.name })
        val deadline = System.currentTimeMillis() + 10_000
        while ("Genres" !in shown.keys) {
            click(shown.getValue("Filters"))
            assertTrue("no filter sheet in ${shown.keys}", System.currentTimeMillis() < deadline)
            shown = frames.shown(activity, listOf("Filters"))
        }
        // The system Back closes the sheet, not the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        click(frames.shown(activity, page.map { it.name }).getValue("Filters"))
        assertTrue(!activity.isFinishing)
        click(frames.shown(activity, listOf("Комедия", "Apply")).getValue("Комедия"))
        click(frames.shown(activity, listOf("Apply")).getValue("Apply"))

        val comedies = firstPage { 2 in it.genreIds }.map { it.name }
        shown = frames.shown(activity, comedies)
        assertTrue(firstPage { 2 !in it.genreIds }.none { it.name in shown.keys })
        assertTrue("Genres" !in shown.keys)
    }
}
