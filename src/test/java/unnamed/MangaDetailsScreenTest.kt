/*
 * Runs MainActivity under Robolectric with a mangaId extra and checks its Compose screens through
 * their semantics tree. The checks cover the details' title and chapter count, favourites
 * collections chosen or created in their dialog, the report dialog, the Russian top bar's line
 * breaks and the route that Read now opens. Each test stores a title with the Koin found in
 * GlobalContext and builds the activity with the extra. It waits until the MangaDetailViewModel
 * kept under manga-details-<id> is loaded, then looks nodes up by their text through
 * OwnFrameClock's shown and dialog. click invokes the nearest clickable ancestor of a node and
 * then steps a frame.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start with a mangaId extra: MainActivity hands it to its MainViewModel and the main screen opens
 * the manga's details over the destination, loaded from the ReManga stand-in.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = com.prinonor.Application::class)
class MangaDetailsScreenTest {

    private lateinit var server: SourceStubServer
    private val frames = OwnFrameClock()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        frames.setUp()
        server = SourceStubServer(0).apply { start() }
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
    }

    @After
    fun tearDown() {
        // controller stays null if a test never built an activity. The activity is destroyed and
        // the looper idled before the frame clock, Koin and the server are taken down, so the
        // destroy's posted work still finds them.
        controller?.pause()?.stop()?.destroy()
        ShadowLooper.idleMainLooper()
        frames.tearDown()
        GlobalContext.stopKoin()
        server.stop()
    }

    /**
     * Collects the text of every node depth first, each parent before its children, into the one
     * list passed down. A node with several Text entries adds each of them.
     */
    private fun texts(node: SemanticsNode, out: MutableList<String> = mutableListOf()): List<String> {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out.add(it.text) }
        node.children.forEach { texts(it, out) }
        return out
    }

    /** A title of the stand-in's catalogue, found by the source's search and stored as the explore screen stores it. */
    private fun stored(name: String): Long = storedTitle(GlobalContext.get(), name)

    /** The details of "Море 3" as the mangaId extra opens them, once loaded and shown. */
    private fun details(): kotlin.Pair<MainActivity, MangaDetailViewModel> {
        val mangaId = stored("Море 3")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        // With this key the provider returns the instance already kept in the activity's store
        // rather than building a new one.
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)["manga-details-$mangaId", MangaDetailViewModel::class.java]
        idleUntil { viewModel.state.value.isLoaded }
        // Waiting for both the title and Read now means the details are composed on screen, not
        // just loaded in state.
        frames.shown(activity, listOf("Море 3", "Read now"))
        return activity to viewModel
    }

    private fun click(node: SemanticsNode) {
        var current: SemanticsNode? = node
        // A text node may have no click action of its own, so the walk climbs to the nearest
        // ancestor that has one; !! fails if none does.
        while (current != null && current.config.getOrNull(SemanticsActions.OnClick) == null) current = current.parent
        current!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Stepping a frame after the click lets the resulting recomposition show before the next
        // lookup.
        frames.step()
    }

    @Test
    fun aMangaIdExtraOpensTheMangasDetailsWithItsTitleAndChapterCount() {
        val mangaId = stored("Море 3")

        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { this.controller = it }
        // The screen's view model (kept in the activity's store under the manga id) loads from the stand-in.
        val viewModel = androidx.lifecycle.ViewModelProvider(controller.get())["manga-details-$mangaId", MangaDetailViewModel::class.java]
        val deadline = System.currentTimeMillis() + 10_000
        while (!viewModel.state.value.isLoaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Robolectric's frame callbacks do not always reach Compose in the whole suite, so the loaded details are
        // read from a fresh composition: the activity is recreated (a configuration change keeps its view models).
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The content view's first child is the ComposeView. Its own first child is cast to
        // ViewRootForTest to reach the unmerged semantics tree.
        val host = (controller.get().findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ComposeView
        val shown = texts((host.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)

        assertTrue("Море 3 not in $shown", "Море 3" in shown)
        assertTrue("Chapters: 3 not in $shown", "Chapters: 3" in shown)
    }

    @Test
    fun onAFreshInstallTheMangaGoesIntoADefaultCollectionThatFavoritesShows() {
        val (activity, _) = details()
        click(frames.shown(activity, listOf("Add to favourites")).getValue("Add to favourites"))
        // On a fresh install the dialog already offers In progress and Done, so the title can be
        // added without creating a collection first.
        click(frames.dialog(listOf("In progress", "Done")).getValue("In progress"))

        click(frames.shown(activity, listOf("Close")).getValue("Close"))
        click(frames.shown(activity, listOf("FAVORITES")).getValue("FAVORITES"))
        click(frames.shown(activity, listOf("In progress")).getValue("In progress"))
        // The returned map is unused; the lookup of Море 3 on the In progress tab is what remains
        // of the check.
        frames.shown(activity, listOf("Море 3"))
    }

    @Test
    fun aCollectionCreatedInTheFavouritesDialogIsListedThere() {
        val (activity, viewModel) = details()
        click(frames.shown(activity, listOf("Add to favourites")).getValue("Add to favourites"))
        // The text field is the first node with a SetText action among all nodes under the Create
        // button's grandparent.
        val field = frames.all(frames.dialog(listOf("Create")).getValue("Create").parent!!.parent!!)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // SetText fills the field as typing would.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Позже"))
        click(frames.dialog(listOf("Create")).getValue("Create"))

        frames.dialog(listOf("Позже"))
        assertTrue(viewModel.state.value.categories.any { it.key == "Позже" })
    }

    @Test
    fun creatingACollectionUnderATakenNameLosesNoCollectionNorTitle() {
        val (activity, viewModel) = details()
        click(frames.shown(activity, listOf("Add to favourites")).getValue("Add to favourites"))
        click(frames.dialog(listOf("In progress")).getValue("In progress"))
        click(frames.shown(activity, listOf("Add to favourites")).getValue("Add to favourites"))
        val field = frames.all(frames.dialog(listOf("Create")).getValue("Create").parent!!.parent!!)
            .first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The taken name, then a new one: once the new one is listed, the write of the taken one is done.
        for (name in listOf("Читаю", "Позже")) {
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
            click(frames.dialog(listOf("Create")).getValue("Create"))
        }
        frames.dialog(listOf("Позже"))
        // Sorted keys: the two defaults plus Позже, three in all, so the taken name neither added
        // an entry nor replaced one. Latin sorts before Cyrillic, which puts Позже last.
        assertEquals(listOf("progress", "read", "Позже"), viewModel.state.value.categories.map { it.key }.sorted())

        // Back in favourites the title must still be under In progress, so the taken name neither
        // moved it nor dropped it.
        click(frames.dialog(listOf("Close")).getValue("Close"))
        click(frames.shown(activity, listOf("Close")).getValue("Close"))
        click(frames.shown(activity, listOf("FAVORITES")).getValue("FAVORITES"))
        click(frames.shown(activity, listOf("In progress")).getValue("In progress"))
        frames.shown(activity, listOf("Море 3"))
    }

    @Test
    fun aReportWithoutAChapterSaysAtOnceThatItWasNotSent() {
        val (activity, _) = details()
        click(frames.shown(activity, listOf("Send report")).getValue("Send report"))
        // Send report is pressed without a chapter chosen, so the dialog that follows must be the
        // refusal.
        click(frames.dialog(listOf("Report reason", "Send report")).getValue("Send report"))

        frames.dialog(listOf("Report not sent"))
    }

    @Test
    @Config(qualifiers = "ru-w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRussianTopBarKeepsEachLabelWholeAt360dp() {
        val mangaId = stored("Море 3")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("mangaId", mangaId)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        val labels = listOf("Закрыть", "Добавить в избранное", "Отправить жалобу")
        // Читать is awaited together with the labels, so the details are shown before any layout
        // is read.
        val shown = frames.shown(activity, labels + "Читать")

        for (label in labels) {
            val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
            // GetTextLayoutResult appends the label's layout to the list. single() expects exactly
            // one layout, and a wrapped label would have a lineCount above 1.
            shown.getValue(label).config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
            assertEquals("$label's lines", 1, layouts.single().lineCount)
        }
    }

    @Test
    fun readNowOnAnUnreadMangaOpensItsFirstChapter() {
        val (activity, viewModel) = details()
        click(frames.shown(activity, listOf("Read now")).getValue("Read now"))

        // The main view model's current item must be a ScreenState holding a ReaderRoute;
        // otherwise a cast fails the test.
        val item = ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item
        // The chapters run newest first: the first chapter is the last of the list.
        assertEquals(viewModel.state.value.manga!!.chapters.last().url, (item as ReaderRoute).chapterUrl)
    }
}
