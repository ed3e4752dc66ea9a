/*
 * Drives ReaderActivity against a local SourceStubServer started by remangaStandIn. The real
 * DatabaseRepository and the "remanga" MangaParser come from the Koin that the program's
 * Application starts. readerOn saves a manga row, fetches its info from the server and picks a
 * chapter through the caller's lambda. It then stores that info and builds the activity from an
 * intent carrying a BaseIntentExtra, and openReader also sets the activity up. Tests press keys or
 * click views, then call waitFor, which alternates advancing the main looper's clock with real
 * sleeps until the work done on other threads shows.
 */
package com.prinonor.ui.reader

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.prinonor.Application
import com.prinonor.R
import com.prinonor.core.imageLoader.PageHolderDelegate
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.ui.base.extra.BaseIntentExtra
import com.prinonor.ui.base.extra.toBaseExtra
import com.prinonor.ui.base.extra.toJson
import com.prinonor.ui.base.viewHolder.BasePageViewHolder
import com.prinonor.ui.descActivity.MangaDesc
import com.prinonor.ui.mangaPreference.MangaPreferenceActivity
import com.prinonor.ui.reader.model.Page
import com.prinonor.ui.reader.viewHolder.ChaptersDialogViewHolder
import java.io.File
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.flow.first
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.remangaStandIn

/**
 * ReaderActivity opened on a chapter of a manga from the stand-in source (remanga), under the program's
 * Application and Koin: the paged reader shows the chapter's first page, loaded from the server, and a key
 * press turns to the next; its settings sheet switches to the webtoon reader and back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderActivityTest {

    /**
     * Started in setUp and stopped in tearDown after Koin.
     */
    private lateinit var server: SourceStubServer
    private lateinit var repository: DatabaseRepository
    private lateinit var parser: MangaParser

    @Before
    fun setUp() {
        // The program's Application has started its Koin; the stand-in source serves remanga.
        server = remangaStandIn(ApplicationProvider.getApplicationContext())
        // The same repository instance that the reader gets from Koin, so rows saved here are the
        // rows it reads.
        repository = GlobalContext.get().get()
        // getValue throws if no parser is registered under "remanga".
        parser = GlobalContext.get().get<ParserHolder>().parsers.getValue("remanga")
    }

    @After
    fun tearDown() {
        // Stops the Koin that the Application started, so the next test's Application can start it
        // afresh.
        GlobalContext.stopKoin()
        server.stop()
    }

    /**
     * Makes up to 200 rounds, each moving the main clock 25 ms and sleeping 25 ms of real time, so
     * roughly 10 s in all; on timeout it returns quietly and leaves the next assertion to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            // The clock moves on too: the source waits between its chapter-list pages (a delay on Main).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            // Returns as soon as the condition holds, so a fast result costs a single round.
            if (condition()) return
            Thread.sleep(25)
        }
        // A last pass that runs anything already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Saves the stand-in's title with its chapters and opens the reader on the chapter chosen. */
    private fun openReader(slug: String, chapter: suspend (List<Chapter>) -> Chapter): ReaderActivity = readerOn(slug, chapter).setup().get()

    /**
     * Returns the controller unstarted, so a caller can drive the lifecycle itself with setup,
     * recreate, pause, stop or destroy.
     */
    private fun readerOn(slug: String, chapter: suspend (List<Chapter>) -> Chapter): ActivityController<ReaderActivity> {
        val (mangaId, chapterUrl) = runBlocking {
            val manga = repository.mangaDao.customUpsertManga(
                listOf(MangaEntity(name = "", imgUrl = "", urlManga = slug, source = "remanga"))
            ).single()
            // copy ties the fetched info to the row just saved by replacing whatever mangaId the
            // parser set.
            val info = parser.getMangaInfo(manga).copy(mangaId = manga.mangaId)
            // The chapter is chosen before the info is stored, so changes the lambda makes to that
            // chapter object, such as setting its path, are saved with it.
            val chosen = chapter(info.chapters)
            repository.mangaInfoDao.upsertMangaInfo(info)
            manga.mangaId to chosen.url
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReaderActivity::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId, chapterUrl = chapterUrl).toJson())
        return Robolectric.buildActivity(ReaderActivity::class.java, intent)
    }

    @Test
    fun showsTheFirstPageOfTheChapterAndTurnsToTheNext() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        // Lambdas re-find the views on every call, so they follow views that are replaced after
        // the page list loads.
        val pager = { activity.findViewById<ViewPager2>(R.id.mangaReader) }
        // ViewPager2's child 0 is its internal RecyclerView; the holder at adapter position 0 is
        // the first page's.
        val firstHolder = {
            ((pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) as? BasePageViewHolder)
        }
        // Loaded, showing and shown all mean that the page image arrived.
        waitFor { firstHolder()?.delegate?.state in listOf(PageHolderDelegate.State.LOADED, PageHolderDelegate.State.SHOWING, PageHolderDelegate.State.SHOWN) }

        val holder = firstHolder()!!
        assertEquals(0, pager().currentItem)
        assertEquals(0, holder.boundData!!.index)
        assertTrue(holder.delegate.state != PageHolderDelegate.State.ERROR)
        // A non-empty path means the page was saved to a file rather than left unloaded.
        assertTrue(holder.delegate.uri!!.path!!.isNotEmpty())

        // Calls onKeyDown directly through press, and the pager should move from item 0 to item 1.
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor { pager().currentItem == 1 }
        assertEquals(1, pager().currentItem)
        // Item 1 must be a ReaderPage with index 1, the chapter's second page, and not some other
        // kind of item.
        val items = (pager().adapter as com.prinonor.ui.reader.adapter.BaseReadAdapter).items
        assertEquals(1, (items[1] as Page.ReaderPage).index)
    }

    @Test
    fun aChapterWithoutPagesShowsTheErrorDialog() {
        // The second title's last chapter is paid: its source gives no pages.
        val activity = openReader("title-02") { chapters -> chapters.first { !it.free } }
        // ExceptionState is what the view model reports when the chapter yields no pages.
        waitFor { activity.readerViewModel.pageState.value == ExceptionState }

        assertEquals(ExceptionState, activity.readerViewModel.pageState.value)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is BottomSheetDialog && dialog.isShowing)
        // With no pages the pager's adapter stays empty behind the dialog.
        assertEquals(0, activity.findViewById<ViewPager2>(R.id.mangaReader).adapter!!.itemCount)
    }

    @Test
    fun aChapterReadToPageTwoReopensAtPageTwo() {
        val first = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { first.readerViewModel.viewerChapters != null }
        first.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Rereads the stored chapter on each call, so waitFor sees the reader's later writes.
        val stored = { runBlocking { repository.readMangaWithMangaInfoByMangaId(first.mangaId) }!!.mangaInfoEntity.chapters.first { it.free } }
        // Turning to index 1 is stored as lastReadPage 2, so page numbers in storage count from
        // one.
        waitFor { stored().lastReadPage == 2 }

        // A second reader on the same intent while the first is still alive; it should start at
        // the saved page.
        val again = Robolectric.buildActivity(ReaderActivity::class.java, first.intent).setup().get()
        val pager = again.findViewById<ViewPager2>(R.id.mangaReader)
        waitFor { pager.currentItem > 0 }
        val items = (pager.adapter as com.prinonor.ui.reader.adapter.BaseReadAdapter).items
        // Stored page 2 maps back to the item with index 1.
        assertEquals(1, (items[pager.currentItem] as Page.ReaderPage).index)
    }

    @Test
    fun aSettingChangedAfterTurningBackKeepsThePageShown() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Right then left leaves the first page, index 0, on screen.
        activity.press(KeyEvent.KEYCODE_DPAD_LEFT)
        // A reference kept only to be compared by identity after the reload.
        val loaded = activity.readerViewModel.viewerChapters

        // The reading direction reloads the chapter at the page shown (the first), not the page reached (the second).
        activity.binding.settingsReader.performClick()
        // radioSlRight changes the reading direction, which reloads the chapter.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radioSlRight).performClick()
        // A different viewerChapters object plus a cleared switch flag means that the reload has
        // finished.
        waitFor { activity.readerViewModel.viewerChapters !== loaded && !activity.readerViewModel._isSwitchMode }
        val pager = activity.findViewById<ViewPager2>(R.id.mangaReader)
        val items = (pager.adapter as com.prinonor.ui.reader.adapter.BaseReadAdapter).items
        assertEquals(0, (items[pager.currentItem] as Page.ReaderPage).index)
    }

    @Test
    fun thePagesButtonListsTheChaptersPagesWithTheShownOneMarked() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        // The shown page becomes index 1 before the dialog opens.
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)

        activity.binding.allPages.performClick()
        // The dialog must be showing right after the click, with no wait.
        assertTrue(activity.pagesDialog.isShowing)
        // The dialog should list exactly the shown page's allPages.
        val pages = (activity.readerViewModel._currentPage as Page.ReaderPage).allPages
        assertEquals(pages, activity.pagesAdapter.pages)
        // currentItem 1 marks the second page, the one turned to.
        assertEquals(1, activity.pagesAdapter.currentItem)
    }

    @Test
    fun aPageTappedInThePagesDialogIsShownEachTime() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        val pager = activity.findViewById<ViewPager2>(R.id.mangaReader)
        // Two rounds check that the dialog still jumps pages the second time it is opened.
        repeat(2) {
            activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
            waitFor { pager.currentItem == 1 }
            activity.binding.allPages.performClick()
            // The tile at position 0 is the first page.
            val tile = { activity.dialogPagesBinding.pages.findViewHolderForAdapterPosition(0) }
            waitFor { tile() != null }
            tile()!!.itemView.performClick()
            // Tapping the tile jumps the pager back to item 0 and dismisses the dialog.
            waitFor { pager.currentItem == 0 }
            assertEquals(0, pager.currentItem)
            assertTrue(!activity.pagesDialog.isShowing)
        }
    }

    @Test
    fun theBarsCountThePageShown() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        // The counter reads page over total, one-based; this chapter has two pages.
        waitFor { activity.binding.countPage.text.toString() == "1 / 2" }
        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        waitFor { activity.binding.countPage.text.toString() == "2 / 2" }
        assertEquals("2 / 2", activity.binding.countPage.text.toString())
        // The tray combines the chapter's position with the page's position in one line.
        assertEquals("Chapter 3/3 · Page 2/2", activity.binding.readerTray.text.toString())
    }

    @Test
    fun backRightAfterTheChapterShowsClosesTheReader() {
        // The controller is kept so the test can finish the lifecycle itself.
        val reader = readerOn("title-03") { chapters -> chapters.first { it.free } }.setup()
        // Waits until the reader no longer counts as on its first entry, meaning the chapter has
        // shown.
        waitFor { !reader.get().isFirstEntry }
        reader.get().onBackPressedDispatcher.onBackPressed()
        // Back at this point closes the reader instead of doing anything else first.
        assertTrue(reader.get().isFinishing)
        // Drives the rest of the lifecycle, so the reader is destroyed before its delayed work
        // runs.
        reader.pause().stop().destroy()
        // The bars' hiding, posted for 2 s after the chapter showed, comes due after the reader is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun recreatingTheReaderKeepsTheDownloadedChapterWithAutoDeleteOn() {
        // With auto-delete on, leaving a chapter may remove its files; recreation must not count
        // as leaving.
        GlobalContext.get().get<SharedPrefHelper>().isAutoDelete = true
        val dir = File(ApplicationProvider.getApplicationContext<Application>().filesDir, "download/chapter")
        // The chapter's pages on the device, as DownloadWorker leaves them.
        val reader = readerOn("title-03") { chapters ->
            chapters.first { it.free }.also { chapter ->
                dir.mkdirs()
                // Downloads each page from the server into 001.png, 002.png and so on; i is
                // zero-based, so i + 1 with %03d turns 0 into "001".
                parser.getPages(chapter.url).forEachIndexed { i, page -> File(dir, "%03d.png".format(i + 1)).writeBytes(URL(page.url).readBytes()) }
                // Set on the chosen chapter object, so readerOn stores this path with the info.
                chapter.path = dir.path
            }
        }.setup()
        waitFor { reader.get().readerViewModel.viewerChapters != null }

        // recreate destroys the activity and builds a new one, as a configuration change does.
        reader.recreate()
        // About half a second of real time, in which any deletion would have run.
        repeat(20) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        // Both page files remain: the chapter has two pages.
        assertEquals(2, dir.listFiles()?.size)
    }

    /**
     * Calls onKeyDown directly, without going through the window's key dispatch.
     */
    private fun ReaderActivity.press(key: Int) = onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key))

    /**
     * Decodes the BaseIntentExtra that readerOn put in the intent.
     */
    private val ReaderActivity.mangaId get() = intent.getStringExtra("extraKey")!!.toBaseExtra().mangaId

    /**
     * The delegate states that count as a page being ready or on screen.
     */
    private val shown = listOf(PageHolderDelegate.State.LOADED, PageHolderDelegate.State.SHOWING, PageHolderDelegate.State.SHOWN)

    @Test
    fun theSheetSwitchesToTheWebtoonReaderWhichShowsThePagesAndBack() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        activity.binding.settingsReader.performClick()
        // The reader's settings sheet, kept so that its radio buttons can be clicked twice.
        val sheet = ShadowDialog.getLatestDialog()

        // Switches to the webtoon reader, which replaces the pager with the webtoonReader list.
        sheet.findViewById<View>(R.id.radioOrWeb).performClick()
        val firstPage = {
            activity.findViewById<RecyclerView>(R.id.webtoonReader)?.findViewHolderForAdapterPosition(0) as? BasePageViewHolder
        }
        waitFor { firstPage()?.delegate?.state in shown }
        assertTrue(firstPage()!!.delegate.state in shown)
        // The switch is saved as this manga's preference.
        assertTrue(runBlocking { repository.mangaPreferenceDao.readMangaPreferenceByMangaId(activity.mangaId) }!!.webtoon)

        sheet.findViewById<View>(R.id.radioOrManga).performClick()
        // Waits for the pager to come back into the view tree.
        waitFor { activity.findViewById<View>(R.id.mangaReader) != null }
        // The navigation graph must be back at the paged reader's destination.
        assertEquals(R.id.readerMangaFragment, activity.navController.currentDestination!!.id)
    }

    @Test
    fun turningForwardInTheWebtoonReaderScrollsDownTowardTheNextPages() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        activity.binding.settingsReader.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.radioOrWeb).performClick()
        val reader = { activity.findViewById<RecyclerView>(R.id.webtoonReader) }
        waitFor { (reader()?.findViewHolderForAdapterPosition(0) as? BasePageViewHolder)?.delegate?.state in shown }
        // Before the key press the list is at its top.
        assertTrue(!reader().canScrollVertically(-1))

        activity.press(KeyEvent.KEYCODE_DPAD_RIGHT)
        // Two seconds of looper time let the scroll run to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Being able to scroll up means the list moved down.
        assertTrue(reader().canScrollVertically(-1))
    }

    @Test
    fun theChaptersDialogShowsUnreadChaptersInTheThemesTextColour() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        waitFor { activity.readerViewModel.viewerChapters != null }
        activity.binding.moreChapters.performClick()
        val list = activity.dialogChooseChaptersBinding.allChapters
        // Collects only rows that have been bound; unbound positions are dropped.
        val rows = { (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) as? ChaptersDialogViewHolder } }
        waitFor { rows().isNotEmpty() }

        // Resolves textColorPrimary through the activity's theme; the TypedArray is recycled once
        // the colour has been read.
        val attrs = activity.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        val themeColour = attrs.getColorStateList(0)!!.defaultColor
        attrs.recycle()
        // Each row's chapter is looked up by its adapter position in the dialog adapter's list.
        val unread = rows().filter { !activity.chaptersDialogAdapter.chaptersList[it.bindingAdapterPosition].isRead() }
        assertTrue(unread.isNotEmpty())
        // Every unread row's button text must use the theme's primary text colour.
        unread.forEach { assertEquals(themeColour, (it.binding.scrollbar as MaterialButton).currentTextColor) }
    }

    @Test
    fun moreSettingsOpensTheMangasOwnSettings() {
        val activity = openReader("title-03") { chapters -> chapters.first { it.free } }
        // Clicked without waiting for the chapter to load, so the sheet has to work straight away.
        activity.binding.settingsReader.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.moreSettings).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MangaPreferenceActivity::class.java.name, started.component!!.className)
        // The manga's own settings screen receives the same mangaId.
        assertEquals(activity.mangaId, started.getStringExtra("extraKey")!!.toBaseExtra().mangaId)
    }

    @Test
    fun aChapterReadShowsInTheRecentListAndInTheDescriptionsContinue() {
        // The description the reader is opened from: nothing read, Continue names the first chapter.
        val mangaId = runBlocking {
            // Only the manga row is saved; the description screen fetches the chapters itself.
            repository.mangaDao.customUpsertManga(listOf(MangaEntity(name = "", imgUrl = "", urlManga = "title-03", source = "remanga"))).single().mangaId
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MangaDesc::class.java)
            .putExtra("extraKey", BaseIntentExtra(mangaId = mangaId).toJson())
        val desc = Robolectric.buildActivity(MangaDesc::class.java, intent).setup()
        val continueButton = desc.get().findViewById<TextView>(R.id.mangaContinue)
        waitFor { continueButton.text.toString() == "Continue: Глава 1 - Начало" }
        // Pauses and stops the description, as happens when the reader covers it.
        desc.pause().stop()

        openReader("title-03") { chapters -> chapters.first { it.free } }
        // first() takes the flow's current list.
        val recent = { runBlocking { repository.readRecentWithMangaListFlow.first() } }
        waitFor { recent().isNotEmpty() }
        // Exactly one recent row, naming the chapter opened in the reader.
        assertEquals("Глава 3", recent().single().recentMangaEntity.chapter.name)

        // Back from the reader: the recent row read on restart comes in before the description starts again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(desc.get())
        // About a quarter second of real time for the restart's database read to arrive.
        repeat(10) { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }
        // Only now does the description start and resume again.
        desc.start().resume()
        // Continue must name the chapter that was just read.
        waitFor { continueButton.text.toString() == "Continue: Глава 3" }
        assertEquals("Continue: Глава 3", continueButton.text.toString())
    }
}
