package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The manga repository over the app's database, its rule filter on a signed-out, unpaid subscription, built by
 * hand from the program's classes (MangaRepositoryTest, SearchResultLoaderTest, RestrictedMangaSyncerTest). [close] after each test.
 */
class RepositoryFixture(context: Application) {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val db = GetDatabase(context)
    val repository: MangaRepository

    init {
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
        repository = MangaRepository(
            RuleFilter(subscription, preferences, ProviderConfigs.INSTANCE),
            db.mangaDao, db.favoriteMangaDao, db.mangaInfoDao, db.historySearchDao, db.mangaPreferenceDao,
            db.recentMangaDao, db.tinderRecentDao, db.reportDao, db.collectionDao, db.downloadTaskDao,
            db.piracyDao, db.licenseDao, db.restrictedDao, db.database
        )
    }

    fun close() {
        db.database.close()
        scope.cancel()
    }
}
