/*
 * Exercises MangaSource2 against a SourceStubServer: setUp builds UserSettings on a DataStore
 * file, writes the server's base URL plus "/senkuro" into the domain preference the source reads,
 * and only then creates the source on an OkHttp-backed client. Each test then calls the source's
 * catalogue, search, filter, details or page method and compares the result with StubCatalog or
 * with URLs built from baseUrl(). tearDown stops the server and cancels the scope that runs the
 * store, so each test works against a server of its own.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.parser.model.FilterItem
import com.prinonor.stub.server.SourceStubServer
import com.prinonor.stub.server.StubCatalog
import io.ktor.client.HttpClient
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * MangaSource2 (the GraphQL source) against the local stand-in site, reached through the domain
 * setting "senkuro_domain" that UserSettings.getConfig reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaSource2Test {

    /**
     * Runs the DataStore's coroutines; SupervisorJob keeps one failed child from cancelling the
     * rest, and tearDown cancels the whole scope.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var server: SourceStubServer
    private lateinit var source: MangaSource2

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/source2_test.preferences_pb")
        }
        val loader = SharedStateLoader(store)
        val settings = UserSettings(loader, ProviderConfigs.INSTANCE)
        // Every expected URL in the tests is built from baseUrl(), so they hold whatever port the
        // server ends up on.
        server = SourceStubServer(0).apply { start() }
        // The delegate writes through the same loader the settings read from, so the domain is
        // visible to the source; PROPERTIES[0] is passed as the property the delegate's setValue
        // needs.
        PreferenceDelegates.nullableStringPreference(loader, "senkuro_domain")
            .setValue(settings, UserSettings.PROPERTIES[0], server.baseUrl() + "/senkuro")
        // Created after the domain is written, on the same settings object, so every request goes
        // to the local server.
        source = MangaSource2(HttpClient2(HttpClient(OkHttp)), settings)
    }

    @After
    fun tearDown() {
        server.stop()
        scope.cancel()
    }

    /**
     * Only urlManga and source matter to the calls below; the title is needed just where the
     * source is expected to echo it back.
     */
    private fun manga(slug: String, title: String = "") = MangaEntity(name = title, imgUrl = "", urlManga = slug, source = "senkuro")

    @Test
    fun catalogueFollowsTheCursorUntilTheLastPage() = runBlocking {
        // Pages are requested one after another from 1 to 4; with 24 titles at 10 per page that
        // gives 10, 10, 4, and an empty list once the cursor has run out.
        val pages = (1..4).map { source.getAllManga(it) }
        assertEquals(listOf(10, 10, 4, 0), pages.map { it.size })
        val all = pages.flatten()
        // The distinct slugs across all pages equal the catalogue size, so no title is repeated or
        // skipped between pages.
        assertEquals(StubCatalog.COUNT, all.map { it.urlManga }.toSet().size)
        // Most votes first; only the title with the adult genre is marked NSFW.
        assertEquals(StubCatalog.TITLES.maxBy { it.votes }.slug, all[0].urlManga)
        assertEquals(listOf("title-24"), all.filter { it.isNSFW }.map { it.urlManga })
        // The cover URL is the server base, the "/senkuro" prefix, then the slug with a .png
        // extension.
        assertEquals(server.baseUrl() + "/senkuro/img/covers/${all[0].urlManga}.png", all[0].imgUrl)
    }

    @Test
    fun searchGivesOnePageOfMatches() = runBlocking {
        // The query is lower case while the titles start with a capital letter, so this checks a
        // case-insensitive match; both sides are sorted because the order is not asserted.
        val found = source.search(1, "луна")
        assertEquals(StubCatalog.TITLES.filter { it.name.startsWith("Луна") }.map { it.name }.sorted(), found.map { it.name }.sorted())
        // Search yields one page only: asking for page 2 of the same query gives nothing.
        assertTrue(source.search(2, "луна").isEmpty())
    }

    @Test
    fun filterSendsIncludedAndExcludedLabels() = runBlocking {
        val filters = source.getFilter()
        assertEquals(listOf("drama", "comedy", "fantasy", "romance", "erotica"), filters.genres.map { it.id })
        assertEquals(listOf("school", "magic"), filters.tags.map { it.id })
        // The third FilterItem argument marks the item: true includes "drama", false excludes
        // "school"; every other item is left as the server gave it.
        val chosen = filters.copy(
            genres = filters.genres.map { if (it.id == "drama") FilterItem(it.id, it.name, true) else it },
            tags = filters.tags.map { if (it.id == "school") FilterItem(it.id, it.name, false) else it },
        )
        // The expected slugs come straight from StubCatalog: titles whose genreIds contain 1 and
        // do not contain 6.
        val expected = StubCatalog.TITLES.filter { 1 in it.genreIds && 6 !in it.genreIds }.map { it.slug }
        assertEquals(expected.sorted(), source.searchByFilter(chosen, 1).map { it.urlManga }.sorted())
    }

    @Test
    fun detailsListEveryChapterPageNewestFirst() = runBlocking {
        // The mangaId set on the request must survive into the details, since the server does not
        // know it.
        val info = source.getMangaInfo(manga("title-03").copy(mangaId = 7))
        assertEquals(7L, info.mangaId)
        assertEquals("Описание Море 3", info.description)
        assertEquals("Автор 3", info.author.name)
        assertEquals(listOf("Фэнтези", "Школа"), info.genres)
        assertEquals("Море 3" to "Title 3", info.rusName to info.engName)
        // Three chapters over two chapter-list pages.
        assertEquals(listOf("Том 1 - Глава 3", "Том 1 - Глава 2", "Том 1 - Глава 1"), info.chapters.map { it.name })
        // A chapter's url is its own slug, and index 0 is the newest chapter.
        assertEquals("title-03-ch3", info.chapters[0].url)
    }

    @Test
    fun chapterPagesAreTheImagesOfTheChapter() = runBlocking {
        // Takes a chapter slug and yields one page per image, numbered 01 and 02 under that
        // chapter's image path.
        val pages = source.getPages("title-03-ch2")
        assertEquals((1..2).map { server.baseUrl() + "/senkuro/img/title-03-ch2/0$it.png" }, pages.map { it.url })
        assertTrue(pages.all { it.source.id == "senkuro" })
    }

    @Test
    fun missingMangaKeepsTheRequestTitleAndHasNoChapters() = runBlocking {
        // For a slug the server does not know, the details fall back to the request's title and
        // the default status "Неизвестно", with no chapters.
        val (info, request) = source.loadDetails(manga("no-such-title", "Стоявшее"))
        assertEquals("Стоявшее", info.rusName)
        assertEquals("Неизвестно", info.status)
        assertTrue(info.chapters.isEmpty())
        // The second element of the pair is the request entity, returned with its slug unchanged.
        assertEquals("no-such-title", request.urlManga)
    }
}
