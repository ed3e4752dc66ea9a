/*
 * Runs four source classes against one SourceStubServer, each under its own path prefix: setUp
 * writes one domain preference per source key into the shared settings, and each source reads its
 * base URL from there. Each test creates its source on the shared HttpClient2 and checks paging,
 * title search, filtered search, title details and chapter pages against the server's catalogue of
 * 24 titles. One test also feeds the JSON source through SearchResultLoader with a
 * RepositoryFixture. The server starts before the settings are built, and it is stopped, along
 * with the store's scope, after every test.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.stub.server.SourceStubServer
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The newest source layer against the local stand-in sites, each source's domain set through the
 * settings it reads (UserSettings' "<key>_domain"): HtmlCatalogSource (HTML pages) and
 * MangaSourceClient (the JSON API), ReaderCatalogSource (a JSON catalogue with HTML title and reader pages),
 * InertiaMangaSource (an Inertia.js site).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewestSourcesTest {

    private lateinit var server: SourceStubServer
    private lateinit var scope: CoroutineScope
    private lateinit var settings: UserSettings
    /**
     * One client for the whole class; each source receives it in its constructor.
     */
    private val client = HttpClient2(io.ktor.client.HttpClient(OkHttp))

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) { File(context.filesDir, "datastore/manga_prefs.preferences_pb") }
        val loader = SharedStateLoader(store)
        settings = UserSettings(loader, ProviderConfigs.INSTANCE)
        // The key matches the source value "htmlCatalog" that the MangaEntity below carries.
        val domain = PreferenceDelegates.nullableStringPreference(loader, "htmlCatalog_domain")
        domain.setValue(settings, UserSettings.PROPERTIES[0], server.baseUrl() + "/htmlcatalog")
        // Each key gets its own path prefix on the same server, so one process answers for every
        // source tested here.
        PreferenceDelegates.nullableStringPreference(loader, "ReManga_domain").setValue(settings, UserSettings.PROPERTIES[0], server.baseUrl() + "/remanga")
        PreferenceDelegates.nullableStringPreference(loader, "mangapoisk_domain").setValue(settings, UserSettings.PROPERTIES[0], server.baseUrl() + "/inertia")
        PreferenceDelegates.nullableStringPreference(loader, "readmanga_domain").setValue(settings, UserSettings.PROPERTIES[0], server.baseUrl() + "/grouple")
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    @Test
    fun htmlSourceBrowsesSearchesFiltersAndReadsATitle() = runBlocking {
        // An empty object leaves every SourceContext member at its interface default.
        val source = HtmlCatalogSource(client, settings, object : SourceContext {})
        assertEquals(10, source.browseBySort(1, SortOrder.POPULARITY).size)
        // Page 1 holds 10 titles and page 3 holds 4, which is 24 titles at 10 per page.
        assertEquals(4, source.browseBySort(3, SortOrder.POPULARITY).size)
        // The order is part of the assertion: this source and the JSON one list matches by
        // ascending number, the reader source in another order.
        assertEquals(listOf("Огонь 6", "Огонь 12", "Огонь 18", "Огонь 24"), source.searchByTitle(1, "Огонь").map { it.title })

        val filters = source.fetchExploreFilters()
        assertEquals(listOf("manga", "manhwa", "manhua"), filters.types.map { it.id })
        // The filter list is replaced by just these two genres, Comedy included and Fantasy
        // excluded, so no other genre takes part.
        val comedy = filters.genres.first { it.name == "Комедия" }.copy(isInclude = true)
        val fantasy = filters.genres.first { it.name == "Фэнтези" }.copy(isInclude = false)
        val filtered = source.searchWithFilters(filters.copy(genres = listOf(comedy, fantasy), yearFrom = 2012), 1, SortOrder.POPULARITY)
        // Comedy without fantasy from 2012 on, most voted first.
        assertEquals(listOf("Огонь 6", "Луна 14", "Огонь 18"), filtered.map { it.title })

        // This source's urlManga is a path ("/manga/title-02"), not a bare slug; the !! is needed
        // because fetchBookDetails may return null.
        val details = source.fetchBookDetails(MangaEntity(name = "Луна 2", imgUrl = "", urlManga = "/manga/title-02", source = "htmlCatalog"))!!
        assertEquals(listOf("Комедия"), details.genres)
        // This source puts "Alt 2" in engName and "Title 2" in origName; the reader source below
        // maps the same names the other way round.
        assertEquals("Alt 2" to "Title 2", details.engName to details.origName)
        assertEquals(listOf("Глава 2", "Глава 1"), details.chapters.map { it.name })
        // chapters[0] is the newest chapter, so its images sit under chapter 2's path.
        val pages = source.fetchChapterImages(details.chapters[0].url)
        assertEquals(listOf(1, 2).map { server.baseUrl() + "/htmlcatalog/img/pages/title-02/2/0$it.png" }, pages.map { it.url })
    }

    @Test
    fun jsonSourceBrowsesSearchesFiltersAndReadsATitle() = runBlocking {
        val source = MangaSourceClient(client, settings)
        val first = source.fetchCatalog(1, SortOrder.POPULARITY)
        assertEquals(10, first.size)
        assertEquals(4, source.fetchCatalog(3, SortOrder.POPULARITY).size)
        // This source serves covers under "/remanga/media/covers", named after the slug.
        assertEquals(server.baseUrl() + "/remanga/media/covers/${first[0].urlManga}.png", first[0].imgUrl)
        assertEquals(listOf("Огонь 6", "Огонь 12", "Огонь 18", "Огонь 24"), source.searchTitles(1, "Огонь").map { it.name })
        // Of the titles matching "24", only title-24 carries the NSFW flag.
        assertEquals(listOf("title-24"), source.searchTitles(1, "24").filter { it.isNSFW }.map { it.urlManga })

        val filters = source.getFilters()
        assertEquals(listOf("Школа", "Магия"), filters.tags.map { it.name })
        val comedy = filters.genres.first { it.name == "Комедия" }.copy(isInclude = true)
        val fantasy = filters.genres.first { it.name == "Фэнтези" }.copy(isInclude = false)
        // The same genre and year filter as the HTML source yields the same three titles in the
        // same order.
        val filtered = source.fetchFilteredCatalog(filters.copy(genres = listOf(comedy, fantasy), yearFrom = 2012), 1, SortOrder.POPULARITY)
        assertEquals(listOf("Огонь 6", "Луна 14", "Огонь 18"), filtered.map { it.name })

        // "Title 2" can match more than one title, so the entry is chosen by its slug.
        val entry = source.searchTitles(1, "Title 2").first { it.urlManga == "title-02" }
        val (info, _) = source.fetchTitleDetails(entry)
        assertEquals("Выпускается", info.status)
        // The second title's last chapter is paid: listed, not free.
        assertEquals(listOf("Глава 2", "Глава 1 - Начало"), info.chapters.map { it.name })
        // The free flags line up with the names: the newest chapter is the paid one.
        assertEquals(listOf(false, true), info.chapters.map { it.free })
        // chapters[1] is the free chapter, which has two pages.
        assertEquals(2, source.getChapterPages(info.chapters[1].url).size)
        // A paid chapter's reply has no pages and no release date: the chapter is reported unavailable.
        try {
            source.getChapterPages(info.chapters[0].url)
            fail("a chapter without pages gave a page list")
        } catch (e: Exception) {
            assertEquals("Глава недоступна", e.message)
        }
        // Page 4 lies past the 24 titles, so it comes back empty.
        assertTrue(source.fetchCatalog(4, SortOrder.POPULARITY).isEmpty())
    }

    @Test
    fun theJsonSourceServesTheProgramsSearch() = runBlocking {
        // Closed in the finally block so the fixture is released even when an assertion fails.
        val fixture = RepositoryFixture(ApplicationProvider.getApplicationContext<Application>())
        try {
            val source = MangaSourceClient(client, settings)
            // Both maps register the same source instance under the key the searches below are
            // made with.
            val loader = SearchResultLoader(fixture.repository.mangaMerger, fixture.repository, ParserHolder(mapOf("ReManga" to source)), hashMapOf<String, MangaParser>("ReManga" to source))
            // Hidden adult content: of the titles named "...24" only the adult one matches, so none is left.
            assertTrue(loader.search("ReManga", ContentGate.Hidden, QueryRequest(1, "24", Int.MAX_VALUE, null)).items.isEmpty())
            val page = loader.search("ReManga", ContentGate.Hidden, QueryRequest(1, "Огонь", Int.MAX_VALUE, null))
            // With adult content hidden, title-24 drops out of the four matches and three remain.
            assertEquals(listOf("title-06", "title-12", "title-18"), page.items.map { it.urlManga })
            // The ids are positive, so the loader has stored each result before returning it.
            assertTrue(page.items.all { it.mangaId > 0 })
        } finally {
            fixture.close()
        }
    }

    @Test
    fun readerSourceSearchesFiltersAndReadsATitleFromTheServerThatAnswers() = runBlocking {
        // Variant 1 is the ReadManga site, whose domain the settings hold.
        val source = ReaderCatalogSource(client, settings, 1.toByte())
        // The whole catalogue comes back on page 1, so page 2 is empty.
        assertEquals(24, source.getCatalogPage(1, SortOrder.POPULARITY).size)
        assertTrue(source.getCatalogPage(2, SortOrder.POPULARITY).isEmpty())
        // copy is this source's search call, taking a page and a query; its match order is
        // asserted as the server returns it.
        assertEquals(listOf("Огонь 6", "Огонь 24", "Огонь 18", "Огонь 12"), source.copy(1, "Огонь").map { it.name })

        // azures returns the filter lists for this source.
        val filters = source.azures()
        val manhwa = filters.types.first { it.name == "Манхва" }.copy(isInclude = true)
        val comedy = filters.genres.first { it.name == "Комедия" }.copy(isInclude = true)
        val filtered = source.getFilteredPage(filters.copy(types = listOf(manhwa), genres = listOf(comedy)), 1, SortOrder.POPULARITY)
        // title-14 comes before title-02, and the test continues with the second of them.
        assertEquals(listOf("title-14", "title-02"), filtered.map { it.urlManga })

        // The pair holds the details and the manga entity as updated by the call, which now has
        // the larger cover.
        val (info, manga) = source.transformPart2(filtered[1])
        assertEquals(server.baseUrl() + "/grouple/img/covers/title-02-big.png", manga.imgUrl)
        assertEquals(listOf("Луна 2", "Title 2", "Alt 2"), listOf(info.rusName, info.engName, info.origName))
        assertEquals("Автор 2" to "Выпускается", info.author.name to info.status)
        // Chapter urls are paths carrying the volume, newest first.
        assertEquals(listOf("/title-02/vol1/2", "/title-02/vol1/1"), info.chapters.map { it.url })
        // The pages' own server does not answer, so the extra server is probed and used for every page.
        assertEquals(listOf(1, 2).map { server.baseUrl() + "/grouple/img/pages/title-02/1/0$it.png" }, source.getPages(info.chapters[1].url))
    }

    @Test
    fun inertiaSourceReadsPagePropsAndTakesAnUnauthorizedProfileAsSignedOut() = runBlocking {
        val source = InertiaMangaSource(client, settings)
        // The profile page answers 401: nobody is signed in, no error.
        assertEquals(null, source.getUserProfile())
        // The first page comes as HTML (its props in data-page), later ones as JSON for the page version it gave.
        val first = source.getMangaList(1, SortOrder.POPULARITY)
        assertEquals(10, first.size)
        // urlManga carries a "/manga/" prefix; without it, it is the slug that names the cover
        // file.
        assertEquals(server.baseUrl() + "/inertia/img/covers/${first[0].urlManga.removePrefix("/manga/")}.png", first[0].imgUrl)
        assertEquals(4, source.getMangaList(3, SortOrder.POPULARITY).size)
        assertEquals(listOf("Огонь 6", "Огонь 12", "Огонь 18", "Огонь 24"), source.searchManga(1, "Огонь").map { it.name })
        // fetchPages takes a chapter path and yields the two images under chapter 1's path.
        assertEquals(listOf(1, 2).map { server.baseUrl() + "/inertia/img/pages/title-02/1/0$it.png" }, source.fetchPages("/manga/title-02/chapter/1").map { it.url })
    }
}
