package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.preference.PreferenceManager
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.data.db.GetDatabase
import com.prinonor.data.parser.MangaParser
import com.prinonor.stub.server.SourceStubServer
import io.ktor.client.HttpClient
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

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

/** A WorkManager of the test's own on daemon threads (none outlives the run), with Koin's worker factory as the start sets it, no work left. */
fun koinWorkManager(context: Application): WorkManager {
    val daemons = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
    val configuration = Configuration.Builder().setWorkerFactory(KoinWorkerFactory()).setExecutor(daemons).setTaskExecutor(daemons).build()
    WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    return WorkManager.getInstance(context).apply {
        cancelAllWork().result.get()
        pruneWork().result.get()
    }
}

/** Robolectric's connectivity reports no network by itself: tells the waiting works it is online. */
fun connect(context: Application) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    val network = manager.activeNetwork ?: ShadowNetwork.newInstance(1)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(manager).networkCallbacks.toList().forEach {
        it.onAvailable(network)
        it.onCapabilitiesChanged(network, capabilities)
    }
}

/** The ReManga stand-in's title [name], found by the source's search and stored as the explore screen stores it; its id. */
fun storedTitle(koin: Koin, name: String): Long = runBlocking {
    @Suppress("UNCHECKED_CAST")
    val parsers = koin.get<HashMap<*, *>>() as HashMap<String, MangaParser>
    val found = parsers.getValue("remanga").search(1, name).first { it.name == name }
    val dao = koin.get<MangaRepository>().database.getMangaDao()
    dao.upsertManga(found)
    dao.readMangaByUrlAndSource(found.urlManga, found.source)!!.mangaId
}

/** [name] of the ReManga stand-in, stored as the explore screen stores it, with its first [count] chapters queued from its details. */
fun queueChapters(koin: Koin, name: String, count: Int): Long {
    val mangaId = storedTitle(koin, name)
    val details = koin.get<MangaDetailViewModel> { parametersOf(mangaId) }
    idleUntil { details.state.value.isLoaded }
    details.state.value.manga!!.chapters.take(count).forEach { details.toggleChapter(it.id) }
    details.downloadSelected()
    return mangaId
}
