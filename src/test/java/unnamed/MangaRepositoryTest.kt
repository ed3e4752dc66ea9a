/*
 * Checks getMangaDetails of the fixture's repository on a database filled through
 * RepositoryFixture. db and repository are getters, so each test reads the fixture made in its own
 * setUp. saveManga stores one manga with its info and a single chapter. The tests vary what hides
 * the chapters: nothing, a stored report, or a censored genre.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.report.ReportEntity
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
class MangaRepositoryTest {

    private lateinit var fixture: RepositoryFixture
    private val db get() = fixture.db
    private val repository get() = fixture.repository

    @Before
    fun setUp() {
        fixture = RepositoryFixture(ApplicationProvider.getApplicationContext<Application>())
    }

    @After
    fun tearDown() = fixture.close()

    /**
     * Only the genres differ between calls. The id comes from the one row that customUpsertManga
     * returns, and single() fails if it returns any other number of rows.
     */
    private suspend fun saveManga(genres: List<String>): Long {
        val manga = db.mangaDao.customUpsertManga(
            listOf(MangaEntity(name = "Берсерк", imgUrl = "berserk.jpg", urlManga = "/berserk/", source = "readmanga"))
        ).single()
        db.mangaInfoDao.upsertMangaInfo(
            MangaInfoEntity(
                mangaId = manga.mangaId, description = "Тёмное фэнтези", author = Author("Миура", "", ""),
                status = "выпуск завершён", genres = genres, chapters = listOf(Chapter(1, "Глава 1", "/berserk/vol1/1")),
                rusName = "Берсерк", engName = "Berserk", origName = "Berserk"
            )
        )
        return manga.mangaId
    }

    @Test
    fun detailsKeepTheChaptersOfAnUnreportedManga() = runBlocking {
        val id = saveManga(listOf("фэнтези"))

        val details = repository.getMangaDetails(id)

        assertEquals(listOf("Глава 1"), details!!.chapters.map { it.name })
        // No other manga was saved, so id + 1 matches no row and the result is null.
        assertNull(repository.getMangaDetails(id + 1))
    }

    @Test
    fun aReportedMangaKeepsItsInfoButLosesItsChapters() = runBlocking {
        val id = saveManga(listOf("фэнтези"))
        // A stored report is enough to empty the chapters, while the description is still
        // returned.
        db.reportDao.insertReport(ReportEntity(0, "https://example.com/other", "berserk"))

        val details = repository.getMangaDetails(id)!!

        assertEquals("Тёмное фэнтези", details.description)
        assertTrue(details.chapters.isEmpty())
    }

    @Test
    fun aCensoredGenreHidesTheChaptersWithoutPremium() = runBlocking {
        // Only the genre differs from the first test, and here it alone leaves the chapter list
        // empty.
        val id = saveManga(listOf("Хентай"))

        assertTrue(repository.getMangaDetails(id)!!.chapters.isEmpty())
    }
}
