/*
 * Robolectric tests that drive the reader view model from start to finish. Each test first stores
 * a title's chapters through the details view model, then gets a reader from Koin with a chapter
 * URL in a SavedStateHandle. It waits on the reader's uiState with idleUntil, sends events and
 * checks the pages, errors, notices, history and settings that result. setUp must start the
 * server, install the WorkManager delegate and only then build Koin, and tearDown undoes Koin and
 * the server so each test starts fresh.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.prinonor.data.parser.MangaParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.prinonor.stub.server.SourceStubServer
import unnamed.reader.ErrorUiText
import unnamed.reader.LoadError
import unnamed.reader.LoadErrorHandler
import unnamed.reader.NoPreviousChapterUiText
import unnamed.reader.PageChanged
import unnamed.reader.ReachedEdge
import unnamed.reader.ReaderSettingsChanged
import unnamed.reader.ReloadReaderSettings
import unnamed.reader.ScrollDirection
import unnamed.reader.TinderPage
import unnamed.reader.UrlPage
import unnamed.reader.chapterIndex
import unnamed.reader.errorChapterIndex
import unnamed.reader.isWebtoon
import unnamed.reader.itemKey
import unnamed.reader.loadError
import unnamed.reader.notice
import unnamed.reader.readerSettings
import unnamed.reader.scrollRequest

/**
 * The program's reader view model as Registry's Koin gives it, on titles of the ReManga stand-in site stored as the details
 * screen stores them; the chapter opens from the route's arguments in the SavedStateHandle, as the screen passes them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReaderViewModelTest {

    /**
     * The Robolectric application, shared by the server, the WorkManager configuration and Koin.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in setUp and stopped in tearDown, so every test gets its own server.
     */
    private lateinit var server: SourceStubServer
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Started before Koin is built; one test stops it early so that only local files can serve
        // the pages.
        server = remangaStandIn(context)
        // The details view model (which stores the title's chapters) takes the download queue: a WorkManager of this test's own,
        // on daemon threads so none outlives the run.
        val daemons = java.util.concurrent.Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        // The same daemon pool serves as both the work executor and the task executor.
        val configuration = Configuration.Builder().setExecutor(daemons).setTaskExecutor(daemons).build()
        // setDelegate makes later WorkManager lookups return this instance rather than
        // initialising the default one, so it must run before Koin resolves anything that asks for
        // WorkManager.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Built only after the delegate is in place.
        koin = registryKoin(context)
    }

    @After
    fun tearDown() {
        // Clears the global Koin context so that the next test's setUp can start one again.
        stopKoin()
        server.stop()
    }

    /** A title of the stand-in stored with its chapters (newest first) through the details view model. */
    private fun storedTitle(name: String): kotlin.Pair<Long, List<String>> {
        // The search and the DAO calls are suspending, so they run blocking here.
        val mangaId = runBlocking {
            // Koin looks the map up by its erased class, and the cast restores its key and value
            // types.
            @Suppress("UNCHECKED_CAST")
            val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
            // Searches page 1 and keeps the exact name match; first throws if the source returns
            // no such title.
            val found = parsers.getValue("remanga").search(1, name).first { it.name == name }
            val database = koin.get<MangaRepository>().database
            database.getMangaDao().upsertManga(found)
            // The database assigns the id, so the row is read back by URL and source to learn it.
            database.getMangaDao().readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
        }
        // The details view model for that id loads the title and stores its chapters.
        val details = koin.get<MangaDetailViewModel> { parametersOf(mangaId) }
        idleUntil { details.state.value.isLoaded }
        // The URLs keep the stored order with the newest first: for a three-chapter title, urls[2]
        // is the oldest and urls[0] the newest.
        return mangaId to details.state.value.manga!!.chapters.map { it.url }
    }

    /**
     * The parameters go in this order: manga id, source key, then the saved-state handle the
     * screen would pass.
     */
    private fun readerAt(mangaId: Long, handle: SavedStateHandle): ReaderViewModel =
        koin.get { parametersOf(mangaId, "remanga", handle) }

    /**
     * Keeps only the image pages of one chapter index and drops UrlPage transitions.
     */
    private fun ReaderViewModel.chapterPages(index: Int): List<TinderPage> =
        uiState.value.pages.filterIsInstance<TinderPage>().filter { it.info.chapterIndex == index }

    @Test
    fun openingAChapterLoadsItsPagesFromTheSource() {
        val (mangaId, urls) = storedTitle("Море 3")
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))

        // Pages load asynchronously, and isLoading clears when they have arrived.
        idleUntil { !reader.uiState.value.isLoading }

        val pages = reader.chapterPages(2)
        // Chapter 2 has exactly two pages.
        assertEquals(2, pages.size)
        assertTrue(pages[0].image.url!!.endsWith("/01.png"))
        // The oldest chapter has no previous one; the next one (index 1) follows as a transition.
        assertEquals(listOf(2, 1), reader.uiState.value.pages.map { (it as? TinderPage)?.info?.chapterIndex ?: (it as UrlPage).chapter.index }.distinct())
    }

    @Test
    fun movingPastTheLastPageOpensTheNextChapter() {
        val (mangaId, urls) = storedTitle("Море 3")
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))
        idleUntil { !reader.uiState.value.isLoading }

        // With chapter 2 open, the last item is the transition to chapter 1.
        val transition = reader.uiState.value.pages.last() as UrlPage
        // Reporting the transition as the current page, moving forward, is what starts loading the
        // next chapter.
        reader.onEvent(PageChanged(itemKey(transition), ScrollDirection.FORWARD))
        // Waits until chapter 1's two pages have arrived.
        idleUntil { reader.chapterPages(1).size == 2 }

        // The next chapter's pages stand after the first's, with the transition to the newest chapter after them.
        val pages = reader.uiState.value.pages
        // pages[1] being chapter 2's last page means nothing stands before chapter 2's two pages.
        assertEquals(reader.chapterPages(2).last(), pages[1])
        // The transition now points to index 0, the newest chapter.
        assertEquals(0, (pages.last() as UrlPage).chapter.index)
    }

    @Test
    fun thePageReachedIsSavedInHistoryAndAReopenResumesThere() {
        val (mangaId, urls) = storedTitle("Море 3")
        // The same handle is kept so that the reopened reader sees the saved page.
        val handle = SavedStateHandle(mapOf("chapterUrl" to urls[1]))
        val reader = readerAt(mangaId, handle)
        idleUntil { !reader.uiState.value.isLoading }

        // The chapter goes into the history; the page reached is kept in the screen's saved state.
        val second = reader.chapterPages(1)[1]
        // Moves to the second page of chapter 1.
        reader.onEvent(PageChanged(itemKey(second), ScrollDirection.FORWARD))
        val history = koin.get<MangaRepository>().database.getRecentDao()
        // The history row is written off the main thread, so the test polls the DAO until it
        // appears.
        idleUntil { runBlocking { history.readRecentMangaByMangaId(mangaId) } != null }
        assertEquals(urls[1], runBlocking { history.readRecentMangaByMangaId(mangaId) }!!.chapter.url)
        // The chapter index in the state follows the chapter of the current page.
        assertEquals(1, reader.uiState.value.chapterIndex)

        // A new reader on the same handle asks to scroll back to the saved page's key.
        val reopened = readerAt(mangaId, handle)
        idleUntil { reopened.uiState.value.scrollRequest != null }
        assertEquals(itemKey(second), reopened.uiState.value.scrollRequest!!.key)
    }

    @Test
    fun aDownloadedChapterIsReadFromItsFolderWithoutTheSite() {
        val (mangaId, urls) = storedTitle("Море 3")
        // A folder as the download worker leaves it (pages numbered %03d), recorded as the chapter's path.
        val folder = java.io.File(context.cacheDir, "downloaded-chapter").apply { mkdirs() }
        // The files are created out of order with one byte each, so the sorted result below shows
        // that the reader orders them by name.
        for (name in listOf("002.png", "001.png", "003.png")) java.io.File(folder, name).writeBytes(byteArrayOf(1))
        val database = koin.get<MangaRepository>().database
        runBlocking {
            val chapters = database.getInfoDao().readMangaInfoByMangaId(mangaId)!!.chapters
            // Only the chapter at index 2, the oldest, gets the folder path.
            database.getInfoDao().updateChapters(mangaId, chapters.mapIndexed { i, c -> if (i == 2) c.copy(path = folder.path) else c })
        }
        // The server is stopped before the reader exists, so loading succeeds only if the pages
        // come from the folder.
        server.stop()

        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))
        idleUntil { !reader.uiState.value.isLoading }

        assertNull(reader.uiState.value.loadError)
        // Pages come back sorted by file name: 001, 002, 003.
        assertEquals(listOf("001.png", "002.png", "003.png"), reader.chapterPages(2).map { it.image.url!!.substringAfterLast('/') })
        // Local pages are given as file: URIs.
        assertTrue(reader.chapterPages(2)[0].image.url!!.startsWith("file:"))
    }

    @Test
    fun aChapterWithoutPagesGivesTheLoadError() {
        // The newest chapter of "Луна 2" is paid: the source refuses its pages.
        val (mangaId, urls) = storedTitle("Луна 2")
        // urls[0] is the newest chapter, which is the refused one here.
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[0])))

        idleUntil { reader.uiState.value.loadError != null }

        val state = reader.uiState.value
        // The source's message reaches the state inside LoadError.
        assertEquals(LoadError("Глава недоступна"), state.loadError)
        // The error records which chapter failed, here index 0.
        assertEquals(0, state.errorChapterIndex)
        // A failed chapter leaves no pages and no loading state.
        assertTrue(!state.isLoading && state.pages.isEmpty())
    }

    @Test
    fun aPageImageFailingForLackOfConnectionShowsTheNoInternetNotice() {
        val (mangaId, urls) = storedTitle("Море 3")
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))
        idleUntil { !reader.uiState.value.isLoading }

        // Koin hands out the handler the reader listens to, so an error reported here reaches the
        // reader's state.
        koin.get<LoadErrorHandler>().onPageError(java.net.ConnectException("no route"))
        idleUntil { reader.uiState.value.notice != null }

        // A notice over the pages shown, not a chapter error.
        assertTrue(reader.uiState.value.notice is ErrorUiText)
        assertNull(reader.uiState.value.loadError)
    }

    @Test
    fun goingBackAtTheFirstChapterShowsThatThereIsNoPreviousOne() {
        val (mangaId, urls) = storedTitle("Море 3")
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))
        idleUntil { !reader.uiState.value.isLoading }
        // No notice is shown before the event.
        assertNull(reader.uiState.value.notice)

        // Chapter 2 is the oldest, so moving backward has nowhere to go.
        reader.onEvent(ReachedEdge(ScrollDirection.BACKWARD))

        // Checked without waiting, so onEvent sets this notice synchronously.
        assertEquals(NoPreviousChapterUiText, reader.uiState.value.notice)
    }

    @Test
    fun webtoonModeIsStoredForTheMangaKeepsThePageAndIsReadBack() {
        val (mangaId, urls) = storedTitle("Море 3")
        val reader = readerAt(mangaId, SavedStateHandle(mapOf("chapterUrl" to urls[2])))
        // Settings load only on request and appear asynchronously.
        reader.onEvent(ReloadReaderSettings)
        idleUntil { reader.uiState.value.readerSettings != null }
        val paged = reader.uiState.value.readerSettings!!
        // The default layout is paged.
        assertTrue(!paged.isWebtoon)
        idleUntil { !reader.uiState.value.isLoading }
        val second = reader.chapterPages(2)[1]
        reader.onEvent(PageChanged(itemKey(second), ScrollDirection.FORWARD))

        // scrollRequest is checked right after this call, so the request is set synchronously when
        // the mode changes.
        reader.onEvent(ReaderSettingsChanged(paged.copy(webtoon = true)))
        // The layout changes with the mode: the page read is scrolled back into view.
        assertEquals(itemKey(second), reader.uiState.value.scrollRequest!!.key)
        val store = koin.get<MangaRepository>().database.getPreferenceDao()
        // The per-manga preference is written asynchronously and is polled from the DAO.
        idleUntil { runBlocking { store.readMangaPreferenceByMangaId(mangaId) }?.webtoon == true }

        // An empty handle opens no chapter, yet settings are still read for the manga id.
        val other = readerAt(mangaId, SavedStateHandle())
        other.onEvent(ReloadReaderSettings)
        idleUntil { other.uiState.value.readerSettings != null }
        assertTrue(other.uiState.value.readerSettings!!.isWebtoon)
    }
}
