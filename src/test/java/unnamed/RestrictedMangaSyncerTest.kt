package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictedMangaSyncerTest {

    @Test
    fun aSyncStoresTheBackendsRestrictedTitles() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/restricted_syncer_test.preferences_pb")
        }
        val loader = SharedStateLoader(store)
        val cache = AdultProfileCache(loader)
        val auth = FirebaseAuth.getInstance()
        val preferences = ContentPreferences(
            UserSettings(loader, ProviderConfigs.INSTANCE),
            UserRepository(HttpClient(), cache, ApiService(auth), ProviderConfigs.INSTANCE),
            cache, AccountSource(auth), MutableStateFlow(false)
        )
        val subscription = SubscriptionRepository(
            context, AccountSource(auth), CloudUserRepository(auth), PurchaseSource(context), SettingsStore(context), object : FlagProvider {}
        )
        val db = GetDatabase(context)
        val repository = MangaRepository(
            RuleFilter(subscription, preferences, ProviderConfigs.INSTANCE),
            db.mangaDao, db.favoriteMangaDao, db.mangaInfoDao, db.historySearchDao, db.mangaPreferenceDao,
            db.recentMangaDao, db.tinderRecentDao, db.reportDao, db.collectionDao, db.downloadTaskDao,
            db.piracyDao, db.licenseDao, db.restrictedDao, db.database
        )
        BackendProcess().use { backend ->
            RestrictedMangaSyncer(backend.client, repository, ProviderConfigs.INSTANCE).sync()
        }

        val stored = db.restrictedDao.readRestrictedList().sortedBy { it.id }
        assertEquals(listOf(1001L, 1002L), stored.map { it.id })
        assertEquals(listOf("licensed-title-two", "lt2"), stored[1].dirs)
        db.database.close()
        scope.cancel()
    }
}
