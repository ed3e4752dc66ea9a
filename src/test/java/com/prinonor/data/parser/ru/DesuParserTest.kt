/*
 * Runs DesuParser against a local HTTP server whose base URL plus '/desu' is written into the
 * 'desu_domain' preference, so every request the parser builds goes there. Each test calls one
 * entry point, such as catalogue paging, popular titles, search, filter, details, author titles or
 * reader pages, and checks the entities against the content the server returns. The server is
 * started in setUp and stopped in tearDown for every test.
 */
package com.prinonor.data.parser.ru

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.network.HttpHelper
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.stub.server.SourceStubServer
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * DesuParser (an HTML source) against the local stand-in site, reached through the "desu_domain"
 * setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesuParserTest {

    private lateinit var server: SourceStubServer
    private lateinit var parser: DesuParser

    @Before
    fun setUp() {
        server = SourceStubServer(0).apply { start() }
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit writes synchronously, so the domain is stored before the parser is built on these
        // preferences.
        prefs.edit().putString("desu_domain", server.baseUrl() + "/desu").commit()
        parser = DesuParser(HttpHelper(OkHttpClient()), SharedPrefHelper(prefs))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only the slug in urlManga is needed to reach a title's page; the other fields are left
     * empty.
     */
    private fun manga(slug: String) = MangaEntity(name = "", imgUrl = "", urlManga = slug, source = "desu")

    @Test
    fun catalogueIsPagedUntilEmpty() = runBlocking {
        val first = parser.getAllManga(1)
        val third = parser.getAllManga(3)
        // Ten titles per page, so pages 1 to 3 hold 10 + 10 + 4 = 24 titles and page 4 is empty.
        assertEquals(10, first.size)
        assertEquals(4, third.size)
        assertTrue(parser.getAllManga(4).isEmpty())
        // The first and third pages share no title.
        assertTrue(first.map { it.urlManga }.intersect(third.map { it.urlManga }.toSet()).isEmpty())
        // The cover url is the configured domain followed by '/img/covers/', the slug and '.png'.
        assertEquals(server.baseUrl() + "/desu/img/covers/${first[0].urlManga}.png", first[0].imgUrl)
        // title-24 is the only title with an adult genre in its listing entry.
        assertEquals(listOf("title-24"), (1..3).flatMap { parser.getAllManga(it) }.filter { it.isNSFW }.map { it.urlManga })
    }

    @Test
    fun popularIsTheHomePageSlider() = runBlocking {
        val popular = parser.getPopularManga()
        // The five titles come back in the slider's order.
        assertEquals(listOf("title-09", "title-17", "title-06", "title-14", "title-22"), popular.map { it.urlManga })
    }

    @Test
    fun searchFindsTitlesByName() = runBlocking {
        val found = parser.search(1, "Луна")
        assertEquals(4, found.size)
        assertTrue(found.all { it.name.startsWith("Луна") })
        // Search results point at '-preview.png' images rather than full covers.
        assertTrue(found.all { it.imgUrl.endsWith("-preview.png") })
    }

    @Test
    fun filterIncludesAndExcludesGenres() = runBlocking {
        val filter = parser.getFilter()
        assertEquals(3, filter.types.size)
        assertEquals(listOf("Школа", "Магия"), filter.tags.map { it.name })
        val drama = filter.genres.first { it.name == "Драма" }.copy(isInclude = true)
        val fantasy = filter.genres.first { it.name == "Фэнтези" }.copy(isInclude = false)
        // The genres go in the second list of FilterRemote, Drama marked for inclusion and Fantasy
        // for exclusion.
        val result = parser.searchByFilter(FilterRemote(emptyList(), listOf(drama, fantasy), emptyList(), emptyList()), 1)
        // Drama is genre 1 (titles 1, 5, 9, ...); titles 1, 13 also have fantasy and drop out.
        assertEquals(listOf("title-05", "title-09", "title-17", "title-21"), result.map { it.urlManga }.sorted())
    }

    @Test
    fun detailsCarryNamesStatusGenresAndChapters() = runBlocking {
        val info = parser.getMangaInfo(manga("title-03"))
        assertEquals("Море 3", info.rusName)
        assertEquals("Title 3", info.engName)
        assertEquals("Alt 3", info.origName)
        // The status text keeps its leading space as parsed.
        assertEquals(" Выпускается", info.status)
        assertEquals(listOf("Фэнтези"), info.genres)
        assertEquals("Автор 3", info.author.name)
        // The author url taken from the details page leads to five titles, every fifth from
        // title-03.
        assertEquals(listOf("title-03", "title-08", "title-13", "title-18", "title-23"),
            parser.getAuthorManga(1, info.author.url).map { it.urlManga }.sorted())
        // Details carry their chapters untyped, so each is cast back to Chapter.
        val chapters = info.chapters.map { it as Chapter }
        assertEquals(3, chapters.size)
        // The first of the three chapters is ch3, so the list runs from the highest number down.
        assertEquals("/manga/title-03/vol1/ch3/rus", chapters[0].url)
    }

    @Test
    fun pagesComeFromTheReaderScript() = runBlocking {
        val pages = parser.getPages("/manga/title-03/vol1/ch2/rus")
        val host = server.baseUrl().removePrefix("http:")
        // The server runs over plain http, yet page urls come back with https; the expected host
        // is the base url without its 'http:' scheme. Each page also gets its own id.
        assertEquals(listOf("https:$host/desu/img/pages/title-03/2/01.png", "https:$host/desu/img/pages/title-03/2/02.png"), pages.map { it.url })
        assertTrue(pages[0].id != pages[1].id)
    }

    @Test
    fun pageWithoutReaderScriptGivesNoPages() = runBlocking {
        // The title's details page carries no Reader.init script.
        assertTrue(parser.getPages("/manga/title-03").isEmpty())
    }

    @Test
    fun missingTitlePageGivesUnknownStatusAndNoChapters() = runBlocking {
        // An unknown slug gives details with the status 'Неизвестно' and no chapters, rather than
        // an exception.
        val info = parser.getMangaInfo(manga("no-such-title"))
        assertEquals("Неизвестно", info.status)
        assertTrue(info.chapters.isEmpty())
    }
}
