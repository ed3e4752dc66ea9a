/*
 * Runs DatabaseRepository.restoreBackup twice on the app database opened through GetDatabase, then
 * reads the outcome back through its DAOs. setUp builds the repository from GetDatabase's DAOs and
 * database together with a CensorshipFilter over private test preferences, and tearDown closes the
 * database after each test.
 */
package com.prinonor.data.db

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.utils.CensorshipFilter
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.repository.DatabaseRepository
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseRepositoryTest {

    private lateinit var getDatabase: GetDatabase
    private lateinit var repository: DatabaseRepository

    // The restore path never asks for premium; this one answers unpaid.
    private val unpaid = object : PremiumChecker {
        // Shared flows with no replay, so a collector waits without receiving anything; the other
        // members do nothing.
        override val isPremium: SharedFlow<Boolean> = MutableSharedFlow()
        override val expiredDate: SharedFlow<Date?> = MutableSharedFlow()
        override suspend fun checkPremium() {}
        override fun launchBillingFlow(activity: Activity) {}
        override suspend fun createPayment(callback: (String?) -> Unit) {}
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        getDatabase = GetDatabase(context)
        // A private preferences file named "test" gives the CensorshipFilter its settings store.
        val prefs = SharedPrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE))
        repository = with(getDatabase) {
            DatabaseRepository(
                CensorshipFilter(prefs, unpaid), mangaDao, favoriteMangaDao, mangaInfoDao, historySearchDao,
                mangaPreferenceDao, recentMangaDao, tinderRecentDao, reportDao, collectionDao, downloadTaskDao,
                piracyDao, database
            )
        }
    }

    @After
    fun tearDown() {
        getDatabase.database.close()
    }

    @Test
    fun restoringABackupTwiceKeepsOneFavouriteAndTakesTheLaterProgress() = runBlocking {
        // The id 55 and progress 0.25 are what the backup carries. The stored id is looked up
        // afterwards instead of being assumed to stay 55.
        val manga = MangaEntity(mangaId = 55, name = "Berserk", imgUrl = "/berserk.jpg", urlManga = "/berserk", source = "readmanga", progress = 0.25f)
        val info = MangaInfoEntity(
            id = 9, mangaId = 55, description = "Guts", author = Author("Miura", "", ""), status = "ongoing",
            genres = listOf("seinen"), chapters = listOf(Chapter(1, "Chapter 1", "/berserk/1", path = "/gone/1")),
            rusName = "Берсерк", engName = "Berserk", origName = ""
        )

        // The favourite names the collection 'later', which does not exist beforehand; the test
        // expects the restore to create it.
        repository.restoreBackup(manga, info, FavoriteMangaEntity(id = 3, mangaId = 55, collectionId = "later", newChaptersCount = 2))

        // The manga is found by url and source, which identify it whatever id the restore gave it.
        val stored = getDatabase.mangaDao.readMangaByUrlAndSource("/berserk", "readmanga")!!
        // A chapter whose pages are no longer on disk loses its path.
        assertEquals("", getDatabase.mangaInfoDao.readMangaInfoByMangaId(stored.mangaId)!!.chapters.single().path)
        assertEquals("later", getDatabase.favoriteMangaDao.readFavoriteMangaByMangaId(stored.mangaId)!!.collectionId)
        assertTrue(getDatabase.collectionDao.readCollectionListFlow().first().any { it.id == "later" })

        // The second restore of the same manga carries progress 0.75 and a favourite in another
        // collection, 'read'.
        repository.restoreBackup(manga.copy(progress = 0.75f), info, FavoriteMangaEntity(id = 3, mangaId = 55, collectionId = "read"))

        // The manga row takes the newer progress.
        assertEquals(0.75f, repository.readMangaById(stored.mangaId)!!.progress)
        val favourites = getDatabase.favoriteMangaDao.readFavoriteMangaList().first()
        // Still exactly one favourite, and it keeps the first collection 'later' rather than
        // moving to 'read'.
        assertEquals(listOf("later"), favourites.map { it.collectionId })
    }
}
