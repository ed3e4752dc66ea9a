/*
 * Drives the manga description, chapters and author screens, the favourites sheet and the main
 * screen under the program's own Application and its Koin, with manga data served by a local
 * SourceStubServer. Before each test, setup starts the server, points the desu domain at it in
 * both preference files, makes sure WorkManager is initialised and stores the title-03 manga,
 * whose id every screen receives through a JSON extra. The waitFor helper alternates running the
 * main looper with short sleeps, so the server, database and coroutines can finish their work.
 * After each test Koin and the server are stopped, so the next test's Application can start
 * afresh.
 */
package com.prinonor.ui.descActivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.prinonor.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prinonor.core.worker.download.model.DownloadTask
import com.prinonor.ui.authorActivity.adapter.GridAuthorAdapter
import com.prinonor.ui.base.model.Manga
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.prinonor.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.prinonor.core.worker.download.scheduler.DownloadScheduler
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.authorActivity.AuthorActivity
import com.prinonor.ui.browser.BrowserActivity
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.chaptersActivity.ChaptersActivity
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowPopupMenu
import androidx.compose.ui.semantics.SemanticsActions
import com.prinonor.ui.MainActivity
import unnamed.OwnFrameClock

/**
 * The manga screens (description, chapters, author) on a Desu title from the stand-in site, with
 * the Koin definitions they take.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaScreensTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: SourceStubServer
    private lateinit var repository: DatabaseRepository
    /**
     * The database id of the stored title-03, read back by URL and source after the upsert.
     */
    private var mangaId = 0L

    @Before
    fun setUp() {
        // The program's Application has started its Koin; its settings point desu at the stand-in.
        server = SourceStubServer(0).apply { start() }
        // Both the default preferences and "manga_prefs" get the domain, and commit() writes
        // synchronously, so the value is in place before any screen opens.
        for (prefs in listOf(PreferenceManager.getDefaultSharedPreferences(context), context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))) {
            prefs.edit().putString("desu_domain", server.baseUrl() + "/desu").commit()
        }
        // The manifest leaves WorkManager to be started by hand; it stays started across tests.
        runCatching { WorkManager.getInstance(context) }
            .onFailure { WorkManager.initialize(context, Configuration.Builder().build()) }
        // Taken from the Koin that the Application started for this test.
        repository = GlobalContext.get().get()
        mangaId = runBlocking {
            repository.upsertManga(MangaEntity(name = "Море 3", imgUrl = server.baseUrl() + "/desu/img/covers/title-03.png", urlManga = "title-03", source = "desu"))
            repository.mangaDao.readMangaByUrlAndSource("title-03", "desu")!!.mangaId
        }
    }

    @After
    fun tearDown() {
        GlobalContext.stopKoin()
        server.stop()
    }

    /**
     * The screen reads the manga id from the BaseIntentExtra JSON under "extraKey"; callers add
     * the target class with setClass.
     */
    private fun extra() = Intent().putExtra("extraKey", BaseIntentExtra(mangaId = mangaId).toJson())

    /** Runs the main looper while the screen waits on the stand-in site and the database. */
    private fun waitFor(condition: () -> Boolean) {
        // At most 400 rounds with a 25 ms sleep each, about ten seconds, then the test fails with
        // an AssertionError.
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    /**
     * Measures and lays the list out at an exact 1080 by 4000 pixels, so its rows are bound and
     * getChildAt can reach them.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    @Test
    fun descriptionShowsTheTitleAndChaptersAndAddsItToFavourites() {
        // A third collection is stored before the screen opens, so the sheet lists it beside the
        // two defaults.
        runBlocking { repository.upsertCollection(CollectionEntity("reading", "Сейчас читаю", "Reading")) }
        val intent = extra().setClass(context, MangaDesc::class.java)
        val activity = Robolectric.buildActivity(MangaDesc::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.rusName)
        waitFor { activity.mangaInfoExtended != null }
        assertEquals("Море 3", title.text.toString())
        val chapters = activity.findViewById<RecyclerView>(R.id.chaptersList)
        // The server provides three chapters for title-03, and the list shows one row for each of
        // them.
        waitFor { chapters.adapter!!.itemCount == 3 }

        // Tapping favourite opens the collection sheet as a dialog, which collectionListView
        // finds.
        activity.findViewById<View>(R.id.mangaFavorite).performClick()
        // Beside the two default collections of a fresh install.
        waitFor { collectionListView()?.adapter?.itemCount == 3 }
        val list = collectionListView()!!
        list.layOut()
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.collection) }
            .first { it.text.toString() in setOf("Сейчас читаю", "Reading") }.performClick()
        // The favourite row is written in the background, so the test polls the DAO until it
        // exists before checking its collection.
        waitFor { runBlocking { repository.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId) } != null }
        assertEquals("reading", runBlocking { repository.favoriteMangaDao.readFavoriteMangaByMangaId(mangaId) }!!.collectionId)
        assertTrue(activity.isFavorite)
    }

    @Test
    fun descriptionThatCannotLoadShowsTheExceptionDialog() {
        // With the server stopped before the screen opens, loading the title fails.
        server.stop()
        val activity = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.exceptionDesc)
        assertTrue(message.text.isNotBlank())
        // The title row still shows the stored manga.
        assertEquals("Море 3", activity.mangaInfoExtended!!.name)
    }

    @Test
    fun aCollectionCreatedInTheSheetIsListedAndTheListShowsAgainAfterTheSheetCloses() {
        val activity = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        waitFor { activity.mangaInfoExtended != null }
        activity.findViewById<View>(R.id.mangaFavorite).performClick()
        // The sheet and its list are captured once; the later checks use these same references.
        val sheet = ShadowDialog.getLatestDialog()
        val list = collectionListView()!!
        // The two default collections of a fresh install.
        waitFor { list.adapter?.itemCount == 2 }
        // Two rows, the defaults, so the check below expects three.
        val before = list.adapter!!.itemCount

        // Start a new collection, type its name and add it; the list should grow by exactly one
        // row.
        sheet.findViewById<View>(R.id.collectionCreate).performClick()
        sheet.findViewById<EditText>(R.id.collectionName).setText("Later")
        sheet.findViewById<View>(R.id.collectionAdd).performClick()
        waitFor { list.adapter!!.itemCount == before + 1 }
        list.layOut()
        assertTrue((0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.collection).text == "Later" })
        assertEquals(View.VISIBLE, list.visibility)

        // A new name started and left: the sheet opened again shows its list.
        sheet.findViewById<View>(R.id.collectionCreate).performClick()
        // Cancelling the sheet while the name entry is still open, then idling, lets the dismissal
        // run before the sheet is opened again.
        sheet.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.mangaFavorite).performClick()
        assertEquals(View.VISIBLE, list.visibility)
    }

    /**
     * A phone-sized screen and native graphics give the buttons real text measurement, so their
     * layouts break lines as a device would.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theSheetsButtonsShowTheirLabelsOnAPhone() {
        val activity = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        waitFor { activity.mangaInfoExtended != null }
        activity.findViewById<View>(R.id.mangaFavorite).performClick()
        waitFor { collectionListView()?.adapter?.itemCount == 2 }
        // Each label breaks, if at all, only between its words.
        for (id in listOf(R.id.collectionCancel, R.id.collectionCreate, R.id.collectionAdd)) {
            val button = ShadowDialog.getLatestDialog().findViewById<Button>(id)
            // The text of each layout line, trimmed of the spaces where a line breaks.
            val lines = (0 until button.layout.lineCount).map { button.text.substring(button.layout.getLineStart(it), button.layout.getLineEnd(it)).trim() }
            // A two-word label wrapped between its words splits into the same two words, while a
            // break inside a word adds a piece, so the word lists differ.
            assertEquals(button.text.split(" "), lines.flatMap { it.split(" ") })
        }
    }

    @Test
    fun aGenreChipShowsItsNameAndATapSearchesIt() {
        val activity = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        val chips = activity.findViewById<ChipGroup>(R.id.chipGenre)
        // Chips are added only after the title's info arrives from the server.
        waitFor { chips.childCount > 0 }
        val chip = chips.getChildAt(0) as Chip
        // The label reads: its colour is not the chip's background.
        assertEquals("Фэнтези", chip.text.toString())
        // The background colour is read for the chip's current drawable state, the same state the
        // text colour applies to.
        assertNotEquals(chip.chipBackgroundColor!!.getColorForState(chip.drawableState, 0), chip.currentTextColor)
        chip.performClick()
        // The tap starts an activity whose "genre" extra names the chip's genre.
        assertEquals("Фэнтези", shadowOf(activity).nextStartedActivity.getStringExtra("genre"))
    }

    @Test
    fun openInBrowserShowsTheTitlesPageOnItsSite() {
        // A ReManga title (desu is not among a free user's sources).
        for (prefs in listOf(PreferenceManager.getDefaultSharedPreferences(context), context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))) {
            // The remanga domain is written to both preference files, as setup does for desu.
            prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        }
        val id = runBlocking {
            // The title-05 manga is stored with an empty image URL, so no cover is requested.
            repository.upsertManga(MangaEntity(name = "Лес 5", imgUrl = "", urlManga = "title-05", source = "remanga"))
            repository.mangaDao.readMangaByUrlAndSource("title-05", "remanga")!!.mangaId
        }
        val intent = Intent(context, MangaDesc::class.java).putExtra("extraKey", BaseIntentExtra(mangaId = id).toJson())
        val activity = Robolectric.buildActivity(MangaDesc::class.java, intent).setup().get()
        // The parser pauses between chapter pages (a delay on the main looper's clock).
        repeat(100) { if (activity.mangaInfoExtended == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)).also { Thread.sleep(20) } }
        activity.findViewById<View>(R.id.openMangaInBrowser).performClick()
        val page = shadowOf(activity).nextStartedActivity
        // Robolectric records the started intent without launching it, so the target class and
        // data are read from the intent.
        assertEquals(BrowserActivity::class.java.name, page.component!!.className)
        // The address is expected on remanga.org, even though the domain preference points the
        // parser at the local server.
        assertEquals("https://remanga.org/manga/title-05", page.dataString)
    }

    /**
     * Null until a dialog has been shown, so the waitFor conditions can poll before the sheet
     * appears.
     */
    private fun collectionListView(): RecyclerView? =
        ShadowDialog.getLatestDialog()?.findViewById(R.id.collectionList)

    @Test
    fun chaptersMarksTwoChaptersForDownload() {
        val desc = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        // The description screen is opened first and waited on until its info holds three
        // chapters.
        waitFor { desc.mangaInfoExtended?.chapters?.size == 3 }

        val activity = Robolectric.buildActivity(ChaptersActivity::class.java, extra().setClass(context, ChaptersActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.fullChaptersList)
        waitFor { activity.mangaInfoExtended != null && list.adapter!!.itemCount == 3 }
        list.layOut()
        // A long click on the first row followed by a click on the second row should give a count
        // of two.
        list.getChildAt(0).findViewById<View>(R.id.chapter).performLongClick()
        list.getChildAt(1).findViewById<View>(R.id.chapter).performClick()
        assertEquals("2", activity.binding.fullNameAndCount.text.toString())

        val workManager = WorkManager.getInstance(context)
        // WorkManager outlives each test, so work already tagged "download" is noted and then left
        // out of the count.
        val earlier = workManager.getWorkInfosByTag("download").get().map { it.id }
        activity.binding.chapterChooseOrDownload.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == context.getString(R.string.toast_queue) }
        val work = workManager.getWorkInfosByTag("download").get().filter { it.id !in earlier }
        assertEquals(1, work.size)
        // The scheduler returns the input data of the new work, and DownloadTask reads the chapter
        // ids from that data.
        val data = runBlocking { GlobalContext.get().get<DownloadScheduler>().getInputData(work[0].id) }
        assertEquals(2, DownloadTask(data!!).chaptersIds!!.size)
    }

    /** The description's author tapped: the author's screen, once it lists the author's five titles. */
    private fun openAuthor(): AuthorActivity {
        val desc = Robolectric.buildActivity(MangaDesc::class.java, extra().setClass(context, MangaDesc::class.java)).setup().get()
        // The author tap is tried only after the info names the author.
        waitFor { desc.mangaInfoExtended?.author?.name == "Автор 3" }
        desc.findViewById<View>(R.id.mangaAuthors).performClick()
        val authorScreen = shadowOf(desc).nextStartedActivity
        assertEquals(AuthorActivity::class.java.name, authorScreen.component!!.className)
        // The recorded intent is built into a real activity, because Robolectric does not start
        // it.
        val activity = Robolectric.buildActivity(AuthorActivity::class.java, authorScreen).setup().get()
        // The author screen counts as ready once the adapter holds five titles.
        waitFor { (activity.findViewById<RecyclerView>(R.id.authorTitles).adapter as GridAuthorAdapter).getItems().size == 5 }
        return activity
    }

    @Test
    fun authorListsTheAuthorsManga() {
        val activity = openAuthor()
        val adapter = activity.findViewById<RecyclerView>(R.id.authorTitles).adapter as GridAuthorAdapter
        // Both lists are sorted before they are compared, so the adapter's order is not checked.
        assertEquals(
            listOf("title-03", "title-08", "title-13", "title-18", "title-23"),
            adapter.getItems().map { (it as Manga).urlManga }.sorted()
        )
        // The name comes through its own collector, not always on the same pass as the titles.
        waitFor { activity.findViewById<TextView>(R.id.authorName).text.toString() == "Автор 3" }
    }

    @Test
    fun aTitleAddedFromTheAuthorShowsUnderTheDefaultCollectionInFavorites() {
        val author = openAuthor()
        // Laying the list out binds a holder at position 0, so its popup button exists.
        val titles = author.findViewById<RecyclerView>(R.id.authorTitles).apply { layOut() }
        titles.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.popupButton).performClick()
        // The menu item's action is performed directly on the popup that Robolectric recorded.
        ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(R.id.addFavorite, 0)
        // The item at position 0 is the title the menu action was performed on.
        val added = (titles.adapter as GridAuthorAdapter).getItems()[0] as Manga
        // The test waits until the author screen has started another activity after the action.
        waitFor { shadowOf(author).nextStartedActivity != null }

        // FAVORITES, opened as the update notification opens it: the default collection's chip lists the title, not
        // the favourite of the other collection.
        runBlocking { repository.insertFavoriteManga(FavoriteMangaEntity(mangaId = mangaId, collectionId = "read")) }
        // The frame clock is set up before the main activity is built and torn down only after the
        // activity is destroyed.
        val frames = OwnFrameClock().apply { setUp() }
        // The "update_worker" extra is set to true, so the main screen opens as the update
        // notification opens it.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java).putExtra("update_worker", true)).setup()
        // getValue picks the node returned for the "In progress" label.
        val chip = frames.shown(main.get(), listOf("In progress", "Море 3")).getValue("In progress")
        // The text node itself may not carry the click, so the nearest node or ancestor holding
        // OnClick is used and its action is invoked.
        generateSequence(chip) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Each round steps one frame and then reads the texts under the main screen's root node.
        waitFor { frames.step(); frames.nodes(frames.root(main.get())).keys.let { added.name in it && "Море 3" !in it } }
        // The activity is taken down, and its queued work is run, before the frame clock is torn
        // down.
        main.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        frames.tearDown()
    }
}
