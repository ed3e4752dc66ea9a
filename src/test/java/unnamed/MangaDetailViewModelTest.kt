package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MangaDetailViewModelTest {

    private lateinit var getDatabase: GetDatabase

    @Before
    fun setUp() {
        getDatabase = GetDatabase(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
    }

    // The load runs on the main looper and Room's executor: idle the looper until the loading ends.
    private fun loaded(viewModel: MangaDetailViewModel): MangaDetailState {
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel.state.value
    }

    @Test
    fun detailsOfAStoredMangaShowItsTitleAndChapters() {
        runBlocking {
            getDatabase.mangaDao.upsertManga(MangaEntity(mangaId = 7, name = "Berserk", imgUrl = "/b.jpg", urlManga = "/berserk", source = "readmanga", isNSFW = true))
            getDatabase.database.infoDao.upsertMangaInfo(MangaInfoEntity(
                mangaId = 7, description = "Guts", author = Author("Miura", "", ""), status = "ongoing", genres = listOf("seinen"),
                chapters = listOf(Chapter(1, "Chapter 1", "/berserk/1"), Chapter(2, "Chapter 2", "/berserk/2")),
                rusName = "", engName = "Berserk", origName = "",
            ))
        }

        val state = loaded(MangaDetailViewModel(7, getDatabase.database))

        assertEquals("Berserk", state.manga!!.title)
        assertEquals(2, state.manga!!.chapters.size)
        assertEquals("readmanga", state.source)
        assertFalse(state.isFavorite)
    }

    @Test
    fun anUnknownMangaEndsInAnError() {
        val state = loaded(MangaDetailViewModel(404, getDatabase.database))

        assertEquals("Can not find manga associated by given id.", state.error)
        assertFalse(state.isLoaded)
    }
}
