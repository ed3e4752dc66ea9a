/*
 * Tests the backup round trip against a database under Robolectric. setUp builds SyncRepository
 * over a MangaRepository wired to every DAO of GetDatabase, plus the settings chain
 * (SharedStateLoader over a DataStore file, AdultProfileCache, ContentPreferences) that its
 * RuleFilter needs to be built. One test exports, deletes the manga and its collection, imports
 * the exported string, and expects the same favourite and collection rows back. The other expects
 * blank or malformed input to raise BackupFormatException and write no rows. tearDown closes the
 * database before cancelling the scope that the DataStore runs in.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.db.entity.collection.CollectionEntity
import com.prinonor.data.db.entity.favoriteManga.FavoriteMangaEntity
import com.prinonor.data.db.entity.manga.MangaEntity
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncRepositoryTest {

    private lateinit var scope: CoroutineScope
    private lateinit var getDatabase: GetDatabase
    private lateinit var sync: SyncRepository

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // SupervisorJob keeps one failed child coroutine from cancelling the DataStore's scope;
        // tearDown cancels the whole scope after each test.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/sync_test.preferences_pb")
        }
        val loader = SharedStateLoader(store)
        val cache = AdultProfileCache(loader)
        val auth = FirebaseAuth.getInstance()
        val content = ContentPreferences(
            UserSettings(loader, ProviderConfigs.INSTANCE),
            UserRepository(HttpClient(), cache, ApiService(auth), ProviderConfigs.INSTANCE),
            cache, AccountSource(auth), MutableStateFlow(false)
        )
        // MangaRepository needs a RuleFilter; the backup path never consults it.
        val premium = object : RetryResultState {
            override fun start() {}
            override suspend fun refreshIfStale() {}
        }
        getDatabase = GetDatabase(context)
        val db = getDatabase.database
        val repository = MangaRepository(
            RuleFilter(premium, content, ProviderConfigs.INSTANCE),
            db.mangaDao, db.favoritesDao, db.infoDao, db.searchDao, db.preferenceDao, db.recentDao,
            db.recentTinderDao, db.reportDao, db.collectionDao, db.downloadDao, db.piracyDao, db.licenseDao,
            db.restrictedDao, db
        )
        // Backups are produced and read through this instance; the database rows are checked
        // directly through the DAOs.
        sync = SyncRepository(repository, BackupConverter())
    }

    @After
    fun tearDown() {
        // The database is closed before the scope is cancelled, so the DataStore's scope is torn
        // down last.
        getDatabase.database.close()
        scope.cancel()
    }

    @Test
    fun aBackupWrittenAfterTheRowsAreGoneRestoresThem() = runBlocking {
        val db = getDatabase.database
        // upsertManga returns the row id, which the favourite below uses as its mangaId.
        val mangaId = db.mangaDao.upsertManga(MangaEntity(name = "Berserk", imgUrl = "/b.jpg", urlManga = "/berserk", source = "readmanga"))
        db.collectionDao.upsertCollection(CollectionEntity("reading", "Читаю", "Reading"))
        db.favoritesDao.insertFavoriteManga(FavoriteMangaEntity(mangaId = mangaId, collectionId = "reading", newChaptersCount = 2))
        // The favourite is snapshotted before export, so the final comparison needs the same ids
        // and newChaptersCount 2, not just matching names.
        val saved = db.favoritesDao.readFavoriteWithMangaList().first().single()

        val json = sync.fetchAndMergeChapters()
        // With the manga and collection gone, the emptiness check shows that the import really has
        // something to restore.
        db.mangaDao.deleteMangaById(mangaId)
        db.collectionDao.deleteCollection(CollectionEntity("reading", "Читаю", "Reading"))
        assertTrue(db.favoritesDao.readFavoriteWithMangaList().first().isEmpty())

        // The string from fetchAndMergeChapters is the only input the restore gets.
        sync.importChapterJson(json)

        // The favourite read after import must equal the snapshot field for field.
        assertEquals(listOf(saved), db.favoritesDao.readFavoriteWithMangaList().first())
        assertEquals(listOf(CollectionEntity("reading", "Читаю", "Reading")), db.collectionDao.readCollectionListFlow().first())
    }

    @Test
    fun blankOrUnreadableInputIsAFormatError() = runBlocking {
        try {
            // Blank input fails with no wrapped cause, so it is rejected by a direct check and not
            // by a parser error.
            sync.importChapterJson(" ")
            fail()
        } catch (e: BackupFormatException) {
            assertNull(e.cause)
        }
        try {
            // Malformed JSON fails with a cause attached, which is the underlying parse error
            // wrapped in BackupFormatException.
            sync.importChapterJson("{not a backup")
            fail()
        } catch (e: BackupFormatException) {
            assertNotNull(e.cause)
        }
        // Neither rejected import left a favourite behind.
        assertTrue(getDatabase.database.favoritesDao.readFavoriteWithMangaList().first().isEmpty())
    }
}
