/*
 * Tests SearchResultLoader over the real Room database of RepositoryFixture, using a hand-written
 * MangaParser registered under "readmanga". The parser's search returns Берсерк twice with the
 * same urlManga, plus one NSFW title, and its getMangaInfo always gives two chapters. One test
 * checks that search stores results, collapses duplicates and hides adult titles. The other checks
 * that an update check reports only chapters missing from the stored info. The source "desu",
 * which has no parser, covers the failure paths of both.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.parser.MangaParser
import com.prinonor.data.parser.helper.ParserHolder
import com.prinonor.data.parser.model.FilterRemote
import com.prinonor.data.parser.model.UpdateMangaRemote
import com.prinonor.data.parser.model.UrlPage
import com.prinonor.data.parser.sites.Source
import okhttp3.Headers
import org.junit.Assert.assertFalse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchResultLoaderTest {

    /**
     * Assigned in setUp and closed in tearDown, so each test gets a new database.
     */
    private lateinit var fixture: RepositoryFixture
    /**
     * Getters read through the fixture, since it is only assigned in setUp.
     */
    private val db get() = fixture.db
    private val repository get() = fixture.repository

    @Before
    fun setUp() {
        fixture = RepositoryFixture(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun tearDown() = fixture.close()

    private val berserk = MangaEntity(name = "Берсерк", imgUrl = "berserk.jpg", urlManga = "/berserk/", source = "readmanga")

    /**
     * Chapter ids and urls follow 1-based positions: ("Глава 1", "Глава 2") gives ids 1 and 2,
     * with urls /berserk/vol1/1 and /berserk/vol1/2.
     */
    private fun info(mangaId: Long, vararg chapters: String) = MangaInfoEntity(
        mangaId = mangaId, description = "Тёмное фэнтези", author = Author("Миура", "", ""), status = "выпуск продолжается",
        genres = listOf("фэнтези"), chapters = chapters.mapIndexed { i, name -> Chapter(i + 1L, name, "/berserk/vol1/${i + 1}") },
        rusName = "Берсерк", engName = "Berserk", origName = "Berserk"
    )

    /** A source that finds Берсерк twice (same page) and one adult title, and gives two chapters on the title page. */
    private val parser = object : MangaParser {
        // Throws if read, so the loader paths tested here must not touch it.
        override val source: Source get() = throw UnsupportedOperationException()
        override val headers: Headers? = null
        override suspend fun getAllManga(page: Int) = emptyList<MangaEntity>()
        override suspend fun getPopularManga() = emptyList<MangaEntity>()
        override suspend fun getNewManga(page: Int) = emptyList<UpdateMangaRemote>()
        // The second hit changes only the name and keeps urlManga "/berserk/", so it and the first
        // are the same title.
        override suspend fun search(page: Int, query: String) =
            listOf(berserk, berserk.copy(name = "Берсерк (переиздание)"), MangaEntity(name = "Взрослая", imgUrl = "", urlManga = "/adult/", isNSFW = true, source = "readmanga"))
        override suspend fun getPages(url: String) = emptyList<UrlPage>()
        override suspend fun getBookmarks() = emptyList<MangaEntity>()
        override suspend fun getAuthorManga(page: Int, author: String) = emptyList<MangaEntity>()
        override suspend fun refresh(url: String) = url
        override suspend fun searchByFilter(filter: FilterRemote, page: Int) = emptyList<MangaEntity>()
        // Returns the same two chapters for any entity, keyed by that entity's mangaId.
        override suspend fun getMangaInfo(entity: MangaEntity) = info(entity.mangaId, "Глава 1", "Глава 2")
        override suspend fun getFilter() = FilterRemote(emptyList(), emptyList(), emptyList(), emptyList())
    }

    /**
     * Both the ParserHolder and the map know only "readmanga", so any other source name finds no
     * parser.
     */
    private fun loader() = SearchResultLoader(
        repository.mangaMerger, repository, ParserHolder(mapOf("readmanga" to parser)), hashMapOf<String, MangaParser>("readmanga" to parser)
    )

    @Test
    fun aSearchGivesEachStoredTitleOnceAndHidesAdultOnesWhenHidden() = runBlocking {
        // Of the three hits, the two sharing a url collapse into one, and the NSFW one is dropped
        // under ContentGate.Hidden, leaving a single item.
        val page = loader().search("readmanga", ContentGate.Hidden, QueryRequest(1, "берсерк", Int.MAX_VALUE, null))

        assertEquals(listOf("/berserk/"), page.items.map { it.urlManga })
        // A positive mangaId shows the item was written to the database, not just passed through
        // from the parser.
        assertTrue(page.items.single().mangaId > 0)
        assertFalse(page.isFetchEmpty)
        // With no parser for "desu", search returns SearchPage.EMPTY instead of throwing.
        assertEquals(SearchPage.EMPTY, loader().search("desu", ContentGate.Gated, QueryRequest(1, "берсерк", Int.MAX_VALUE, null)))
    }

    @Test
    fun anUpdateCheckReportsTheChapterThatWasNotStored() = runBlocking {
        // customUpsertManga returns the stored rows with their ids assigned; single() expects
        // exactly one.
        val manga = db.mangaDao.customUpsertManga(listOf(berserk)).single()
        // Only chapter 1 is stored, so of the parser's two chapters, "Глава 2" is the new one.
        db.mangaInfoDao.upsertMangaInfo(info(manga.mangaId, "Глава 1"))
        val favourite = FavoriteMangaEntity(mangaId = manga.mangaId, collectionId = "reading")

        val update = loader().loadPage(manga, favourite) as HasUpdate

        assertEquals(listOf("Глава 2"), update.chapters.map { it.name })
        assertTrue(update.shouldNotify)
        // With source "desu" there is no parser, so loadPage returns an UpdateFailure carrying
        // ParserNotFoundException rather than throwing.
        val failure = loader().loadPage(manga.copy(source = "desu"), favourite)
        assertTrue((failure as UpdateFailure).error is ParserNotFoundException)
    }
}
