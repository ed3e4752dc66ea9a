package unnamed

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import com.prinonor.stub.server.SourceStubServer
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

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

/** The ReManga stand-in, started, with its domain in both preference files the program reads it from. [SourceStubServer.stop] after each test. */
fun remangaStandIn(context: Application): SourceStubServer {
    val server = SourceStubServer(0).apply { start() }
    PreferenceManager.getDefaultSharedPreferences(context).edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
    context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE).edit().putString("remanga_domain", server.baseUrl() + "/remanga").commit()
    return server
}

/** Koin started on the program's modules (Registry), as the program starts it. stopKoin() after each test. */
fun registryKoin(context: Application): Koin {
    @Suppress("UNCHECKED_CAST")
    return startKoin {
        androidContext(context)
        modules(Registry.modules as List<Module>)
    }.koin
}

/** Idles the main looper (the view models' scope) while Room and the source answer, until [check] holds (10 s at most). */
fun idleUntil(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!check() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(check())
}
