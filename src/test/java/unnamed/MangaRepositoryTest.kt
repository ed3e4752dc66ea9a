package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.mangaInfo.MangaInfoEntity
import com.prinonor.data.db.entity.mangaInfo.model.Author
import com.prinonor.data.db.entity.mangaInfo.model.Chapter
import com.prinonor.data.db.entity.manga.MangaEntity
import com.prinonor.data.db.entity.report.ReportEntity
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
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

    private lateinit var scope: CoroutineScope
    private lateinit var db: GetDatabase
    private lateinit var repository: MangaRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/manga_repository_test.preferences_pb")
        }
        val loader = SharedStateLoader(store)
        val cache = AdultProfileCache(loader)
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        val preferences = ContentPreferences(
            UserSettings(loader, ProviderConfigs.INSTANCE),
            UserRepository(HttpClient(), cache, ApiService(auth), ProviderConfigs.INSTANCE),
            cache, AccountSource(auth), MutableStateFlow(false)
        )
        val subscription = SubscriptionRepository(
            context, AccountSource(auth), CloudUserRepository(auth), PurchaseSource(context), SettingsStore(context), object : FlagProvider {}
        )
        subscription.start()
        db = GetDatabase(context)
        repository = MangaRepository(
            RuleFilter(subscription, preferences, ProviderConfigs.INSTANCE),
            db.mangaDao, db.favoriteMangaDao, db.mangaInfoDao, db.historySearchDao, db.mangaPreferenceDao,
            db.recentMangaDao, db.tinderRecentDao, db.reportDao, db.collectionDao, db.downloadTaskDao,
            db.piracyDao, db.licenseDao, db.restrictedDao, db.database
        )
    }

    @After
    fun tearDown() {
        db.database.close()
        scope.cancel()
    }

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
        assertNull(repository.getMangaDetails(id + 1))
    }

    @Test
    fun aReportedMangaKeepsItsInfoButLosesItsChapters() = runBlocking {
        val id = saveManga(listOf("фэнтези"))
        db.reportDao.insertReport(ReportEntity(0, "https://example.com/other", "berserk"))

        val details = repository.getMangaDetails(id)!!

        assertEquals("Тёмное фэнтези", details.description)
        assertTrue(details.chapters.isEmpty())
    }

    @Test
    fun aCensoredGenreHidesTheChaptersWithoutPremium() = runBlocking {
        val id = saveManga(listOf("Хентай"))

        assertTrue(repository.getMangaDetails(id)!!.chapters.isEmpty())
    }
}
