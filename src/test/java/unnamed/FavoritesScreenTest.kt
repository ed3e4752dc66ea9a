/*
 * Seeds the database with two collections and three favourite manga, then starts MainActivity with
 * the update_worker extra and drives the favourites screen through Compose semantics nodes. shown
 * steps the frame clock and gathers every node's text until a condition on those texts holds. tap
 * then finds a clickable node holding a given text and runs its action on it. The tests check
 * titles in their shown order, the open item on MainViewModel, the favourites left in the database
 * after a delete, and the one-shot work that WorkManager lists after Update now. mangaIds, filled
 * in setUp, links each title to the id the database gave it.
 */
package unnamed

import android.content.Intent
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.prinonor.Application
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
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
import org.robolectric.shadows.ShadowLooper

/**
 * The FAVORITES destination of MainActivity's main screen (opened as the update notification opens it, with
 * update_worker), over the favourites in the app's database.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h1600dp")
class FavoritesScreenTest {

    /**
     * frames.setUp runs before the database is seeded, and frames.tearDown runs after the activity
     * is destroyed.
     */
    private val frames = OwnFrameClock()
    /**
     * Kept so that tearDown can take the activity through pause, stop and destroy; it stays null
     * if a test never starts one.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Maps each title to its database id; its keys also decide which shown texts count as titles.
     */
    private val mangaIds = mutableMapOf<String, Long>()

    @Before
    fun setUp() {
        frames.setUp()
        val repository = GlobalContext.get().get<DatabaseRepository>()
        runBlocking {
            // The ids "reading" and "planned" are the ones used by the favourites below and by the
            // delete test's DAO reads.
            repository.upsertCollection(CollectionEntity("reading", "Сейчас читаю", "Reading"), CollectionEntity("planned", "В планах", "Planned"))
            // The returned entities carry the ids; manga[0], manga[1] and manga[2] are taken by
            // position below.
            val manga = repository.mangaDao.customUpsertManga(listOf("Наруто", "Берсерк", "Ванпанчмен").map {
                MangaEntity(name = it, imgUrl = "$it.jpg", urlManga = "/$it/", source = "readmanga")
            })
            manga.forEach { mangaIds[it.name] = it.mangaId }
            // Наруто and Берсерк go to reading and Ванпанчмен to planned, so the Reading
            // collection lists two titles.
            repository.insertFavoriteManga(
                FavoriteMangaEntity(mangaId = manga[0].mangaId, collectionId = "reading"),
                FavoriteMangaEntity(mangaId = manga[1].mangaId, collectionId = "reading"),
                FavoriteMangaEntity(mangaId = manga[2].mangaId, collectionId = "planned"),
            )
        }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        // The activity is destroyed and the looper drained before the clock is reset and Koin
        // stopped, so no screen work runs after Koin is gone.
        ShadowLooper.idleMainLooper()
        frames.tearDown()
        GlobalContext.stopKoin()
    }

    private fun start(): MainActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).putExtra("update_worker", true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }

    /**
     * Joins a node's Text values with ", "; a node without Text gives an empty string, which shown
     * filters out.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    /** The screen's nodes after the looper and the frame clock have run, once [done] holds for the texts shown (in order). */
    private fun shown(activity: MainActivity, done: (List<String>) -> Boolean): List<SemanticsNode> {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            frames.step()
            val nodes = frames.all(frames.root(activity))
            // Empty texts are dropped, so done sees only the strings shown, in the order
            // frames.all returns their nodes.
            val texts = nodes.map { text(it) }.filter { it.isNotEmpty() }
            if (done(texts)) return nodes
            // A condition still false after 10 seconds fails with the texts last seen.
            assertTrue("not shown: $texts", System.currentTimeMillis() < deadline)
            Thread.sleep(10)
        }
    }

    /** Taps the node (or the clickable around it) that shows [label]. */
    private fun tap(nodes: List<SemanticsNode>, label: String, action: (SemanticsNode) -> Unit = { it.config[SemanticsActions.OnClick].action!!.invoke() }) {
        // The first clickable node among whose nodes, as frames.all lists them, one has exactly
        // this text; first throws if no clickable holds it.
        val target = nodes.first { n -> (n.config.getOrNull(SemanticsActions.OnClick) != null) && frames.all(n).any { text(it) == label } }
        action(target)
    }

    /**
     * Keeps the seeded titles in the order shown, so comparing with a list checks the sort order
     * too.
     */
    private fun titles(texts: List<String>) = texts.filter { it in mangaIds.keys }

    @Test
    fun aFavouriteShowsUnderItsCollectionSortedByName() {
        val activity = start()
        // Worked: Reading holds Наруто and Берсерк; after Name they show as Наруто, Берсерк, and
        // after Descending as Берсерк, Наруто, with Ascending shown.
        tap(shown(activity) { titles(it).size == 3 && "Reading" in it }, "Reading")
        tap(shown(activity) { titles(it).size == 2 }, "Name")
        shown(activity) { titles(it) == listOf("Наруто", "Берсерк") }.let { tap(it, "Descending") }

        shown(activity) { titles(it) == listOf("Берсерк", "Наруто") && "Ascending" in it }
    }

    @Test
    fun aTitleTapOpensItsMangaAndCloseShowsTheFavouritesAgain() {
        val activity = start()
        tap(shown(activity) { "Берсерк" in it }, "Берсерк")
        ShadowLooper.idleMainLooper()

        val item = { ((activity.mainViewModel.value as MainViewModel).state.value as ScreenState).item }
        // The opened item is an OpenMangaEvent whose mangaId is the id setUp stored for the tapped
        // title.
        assertEquals(mangaIds.getValue("Берсерк"), (item() as OpenMangaEvent).mangaId)
        // Closed, they stay closed (the open effect is not replayed when the favourites come back).
        tap(shown(activity) { "Close" in it }, "Close")
        shown(activity) { titles(it).size == 3 }
        // A few more frames after the favourites show again give a replayed open time to set the
        // item again before it is checked.
        repeat(3) { frames.step() }
        assertEquals(null, item())
    }

    @Test
    fun theSelectedFavouritesAreRemoved() {
        val activity = start()
        // A long press on one title starts selection and a tap on a second adds it; the text "2"
        // must be shown before Delete is tapped.
        tap(shown(activity) { titles(it).size == 3 }, "Наруто") { it.config[SemanticsActions.OnLongClick].action!!.invoke() }
        tap(shown(activity) { "Delete" in it }, "Ванпанчмен")
        tap(shown(activity) { "2" in it }, "Delete")

        shown(activity) { titles(it) == listOf("Берсерк") && "Update now" in it }
        val repository = GlobalContext.get().get<DatabaseRepository>()
        // Both collections are read, so a favourite left in either one shows up in left.
        val left = runBlocking { repository.favoriteMangaDao.readFavoriteMangaListByCollection("reading") + repository.favoriteMangaDao.readFavoriteMangaListByCollection("planned") }
        assertEquals(listOf(mangaIds.getValue("Берсерк")), left.map { it.mangaId })
    }

    @Test
    fun updateNowEnqueuesTheOneShotUpdateWork() {
        val activity = start()
        // WorkManager is the process's one instance: work an earlier test enqueued may still be listed.
        val workManager = WorkManager.getInstance(activity)
        // These ids are the baseline; added keeps only work with a new id, and that must be
        // exactly one.
        val before = workManager.getWorkInfosByTag("updating_oneshot").get().map { it.id }

        tap(shown(activity) { "Update now" in it }, "Update now")

        val added = workManager.getWorkInfosByTag("updating_oneshot").get().filter { it.id !in before }
        assertEquals(1, added.size)
        // The work is cancelled and pruned, so no later test of the same JVM finds it listed.
        workManager.cancelAllWorkByTag("updating_oneshot").result.get()
        workManager.pruneWork().result.get()
    }
}
