package unnamed

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import com.prinonor.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import org.robolectric.shadows.ShadowLooper

/** The EXPLORE destination of MainActivity's main screen on the stand-in ReManga (a screen tall enough for a page). */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class ExploreScreenTest {

    private lateinit var server: SourceStubServer

    // The window's recomposer runs on a frame clock of the test's own: the Android frame clock is shared by
    // every test of the JVM, and a screen an earlier test left running can stall it.
    private val clock = BroadcastFrameClock()
    private val scope = CoroutineScope(Dispatchers.Main + clock)
    private val recomposer = Recomposer(scope.coroutineContext)
    private var factory: WindowRecomposerFactory? = null

    @Before
    fun setUp() {
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        factory = WindowRecomposerPolicy.getAndSetFactory { recomposer }
        server = SourceStubServer(0).apply { start() }
        GlobalContext.get().get<SharedPrefHelper>().sharedPref.edit()
            .putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        GlobalContext.get().get<UserSettings>().setCurrentSourceId("remanga")
    }

    private var controller: ActivityController<MainActivity>? = null

    /** The activity goes before Koin: its screen's loads must not outlive the test. */
    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        factory?.let { WindowRecomposerPolicy.setFactory(it) }
        recomposer.cancel()
        scope.cancel()
        server.stop()
        GlobalContext.stopKoin()
    }

    /** The screen's semantics after a measure and layout pass (Robolectric draws no frames that would run one). */
    private fun root(activity: MainActivity): SemanticsNode {
        val host = (activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        val owner = host.getChildAt(0) as ViewRootForTest
        owner.measureAndLayoutForTest()
        return owner.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(node: SemanticsNode, out: MutableMap<String, SemanticsNode> = linkedMapOf()): Map<String, SemanticsNode> {
        node.config.getOrNull(SemanticsProperties.Text)?.let { text -> out[text.joinToString { it.text }] = node }
        node.children.forEach { nodes(it, out) }
        return out
    }

    /** Runs the main looper and the frame clock until the titles shown contain all of [expected]. */
    private fun shown(activity: MainActivity, expected: List<String>): Map<String, SemanticsNode> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            ShadowLooper.idleMainLooper()
            // State written outside a composition (a tap) reaches the recomposer through the apply notifications,
            // which Compose otherwise sends on the shared Android frame clock.
            Snapshot.sendApplyNotifications()
            clock.sendFrame(System.nanoTime())
            ShadowLooper.idleMainLooper()
            val shown = nodes(root(activity))
            if (shown.keys.containsAll(expected)) return shown
            assertTrue("$expected not in ${shown.keys}", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    private fun start(intent: Intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()

    private fun firstPage(filter: (StubCatalog.Title) -> Boolean) =
        StubCatalog.TITLES.filter(filter).sortedWith(StubCatalog.BY_VOTES).take(StubCatalog.PAGE_SIZE).filter { !it.isErotic() }

    @Test
    fun exploreShowsTheSourcesCatalogueAndATitleOpensItsManga() {
        val activity = start()
        val page = firstPage { true }
        val shown = shown(activity, listOf("ReManga") + page.map { it.name })

        shown.getValue(page[0].name).config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        val item = ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item
        assertTrue("$item", item is OpenMangaEvent && item.mangaId > 0)
    }

    @Test
    fun theSourceAndGenreExtrasOpenTheCatalogueOnThatGenre() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("sourceId", "remanga").putExtra("genre", "Комедия")
        val activity = start(intent)
        val comedies = firstPage { 2 in it.genreIds }.map { it.name }
        val shown = shown(activity, comedies)

        val others = firstPage { 2 !in it.genreIds }.map { it.name }
        assertTrue(others.none { it in shown.keys })
        assertEquals(null, ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item)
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
        var shown = shown(activity, listOf("Filters") + page.map { it.name })
        val deadline = System.currentTimeMillis() + 10_000
        while ("Genres" !in shown.keys) {
            click(shown.getValue("Filters"))
            assertTrue("no filter sheet in ${shown.keys}", System.currentTimeMillis() < deadline)
            shown = shown(activity, listOf("Filters"))
        }
        click(shown(activity, listOf("Комедия")).getValue("Комедия"))
        click(shown(activity, listOf("Apply")).getValue("Apply"))

        val comedies = firstPage { 2 in it.genreIds }.map { it.name }
        shown = shown(activity, comedies)
        assertTrue(firstPage { 2 !in it.genreIds }.none { it.name in shown.keys })
        assertTrue("Genres" !in shown.keys)
    }
}
