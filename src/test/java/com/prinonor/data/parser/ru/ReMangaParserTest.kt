/*
 * Runs ReMangaParser against a SourceStubServer that is started before each test and stopped after
 * it, so no state carries from one test to the next. Before the parser is built, the
 * "remanga_domain" preference is set to the server's base URL plus /remanga, and the parser gets
 * that preference through SharedPrefHelper. Each test then calls one parser entry point (catalogue
 * paging, name search, filter search, title details or chapter pages) and compares what it parses
 * with the titles the server serves.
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
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * ReMangaParser (a JSON API source) against the local stand-in API, reached through the
 * "remanga_domain" setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReMangaParserTest {

    private lateinit var server: SourceStubServer
    private lateinit var parser: ReMangaParser
    private val client = OkHttpClient()

    @Before
    fun setUp() {
        // start() runs before baseUrl() is read a few lines down, so the domain is written with
        // the server's real address.
        server = SourceStubServer(0).apply { start() }
        val prefs = ApplicationProvider.getApplicationContext<Context>()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the domain is stored before the parser is constructed
        // on the next line.
        prefs.edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
        parser = ReMangaParser(HttpHelper(client), SharedPrefHelper(prefs))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Builds a minimal entity keyed by slug. Name and cover stay empty because only the values the
     * parser returns are checked.
     */
    private fun manga(slug: String) = MangaEntity(name = "", imgUrl = "", urlManga = slug, source = "remanga")

    @Test
    fun catalogueIsPagedUntilEmpty() = runBlocking {
        val first = parser.getAllManga(1)
        val third = parser.getAllManga(3)
        // Pages hold 10 titles, and the catalogue runs to title-24, so page 3 keeps the last 4 and
        // page 4 comes back empty.
        assertEquals(10, first.size)
        assertEquals(4, third.size)
        assertTrue(parser.getAllManga(4).isEmpty())
        // Cover URLs are the server base, the /remanga prefix and media/covers/ followed by the
        // slug with a .png ending.
        assertEquals(server.baseUrl() + "/remanga/media/covers/${first[0].urlManga}.png", first[0].imgUrl)
        // title-24 carries the adult genre and is the only entry marked so.
        assertEquals(listOf("title-24"), (1..3).flatMap { parser.getAllManga(it) }.filter { it.isNSFW }.map { it.urlManga })
    }

    @Test
    fun searchFindsTitlesByName() = runBlocking {
        // Every sixth title carries this word, so titles 6, 12, 18 and 24 come back, in catalogue
        // order.
        val found = parser.search(1, "Огонь")
        assertEquals(listOf("Огонь 6", "Огонь 12", "Огонь 18", "Огонь 24"), found.map { it.name })
    }

    @Test
    fun filterCombinesIncludedAndExcludedItems() = runBlocking {
        val filter = parser.getFilter()
        assertEquals(listOf("Школа", "Магия"), filter.tags.map { it.name })
        // copy marks comedy as included and fantasy as excluded. yearFrom = 2012 then adds a lower
        // bound on the release year.
        val comedy = filter.genres.first { it.name == "Комедия" }.copy(isInclude = true)
        val fantasy = filter.genres.first { it.name == "Фэнтези" }.copy(isInclude = false)
        val result = parser.searchByFilter(
            FilterRemote(emptyList(), listOf(comedy, fantasy), emptyList(), emptyList(), yearFrom = 2012), 1
        )
        // Comedy titles are 2, 6, 10, 14, 18, 22; 10 and 22 are also fantasy; 2 and 22 came out
        // in 2011.
        assertEquals(listOf("title-06", "title-14", "title-18"), result.map { it.urlManga }.sorted())
    }

    @Test
    fun detailsCarryNamesAndEveryChapter() = runBlocking {
        val info = parser.getMangaInfo(manga("title-03"))
        assertEquals("Море 3", info.rusName)
        assertEquals("Title 3", info.engName)
        // The trailing space is asserted as-is, so the alternative name passes through untrimmed.
        assertEquals("Alt 3 ", info.origName)
        assertEquals("Выпускается", info.status)
        val chapters = info.chapters.map { it as Chapter }
        assertEquals(listOf("Глава 3", "Глава 2", "Глава 1 - Начало"), chapters.map { it.name })
        // Chapter urls are API paths without the domain; here the first chapter's id is 203.
        assertEquals("/api/titles/chapters/203", chapters[0].url)
        assertTrue(chapters.all { it.free })
    }

    @Test
    fun pagesPointAtImagesTheServerDelivers() = runBlocking {
        val pages = parser.getPages("/api/titles/chapters/203")
        assertEquals(2, pages.size)
        // Fetching the first page url with the plain client checks that the server actually
        // returns a PNG there, not only that a url was parsed.
        client.newCall(Request.Builder().url(pages[0].url!!).build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("image/png", it.header("Content-Type"))
        }
    }

    @Test
    fun chapterWithoutPagesIsReportedUnavailable() = runBlocking {
        val chapters = parser.getMangaInfo(manga("title-02")).chapters.map { it as Chapter }
        // The first chapter of title-02 is not free and has no pages. getPages must throw, and the
        // message is checked exactly.
        val paid = chapters.first()
        assertFalse(paid.free)
        try {
            parser.getPages(paid.url)
            fail("pages of a chapter without pages")
        } catch (e: Exception) {
            assertEquals("Глава недоступна", e.message)
        }
    }
}
