/*
 * Tests RemoteConfigFetcher and PlanRepository with an OkHttp interceptor that records each
 * request and builds the response itself, so no network is reached. The fetcher writes the fetched
 * config, its ETag and its version into UserSettings. PlanRepository reads those settings together
 * with a SubscriptionRepository to decide which plans a tier sees, so tests that need a fetch run
 * it before asking for plans, and both share the same settings instance.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlanRepositoryTest {

    private lateinit var scope: CoroutineScope
    private lateinit var settings: UserSettings
    /**
     * Every request the interceptor sees, in order; the not-modified test reads the last one.
     */
    private val requests = mutableListOf<okhttp3.Request>()

    // The backend's answer: the remote config below with an ETag, or 304 to a request carrying it.
    private val client = HttpClient(OkHttp) {
        engine {
            addInterceptor { chain ->
                val request = chain.request()
                requests += request
                val builder = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).message("")
                // Only this exact quoted value gets a 304; a request with any other value, or with
                // no header at all, gets the full config.
                if (request.header("If-None-Match") == "\"v7\"") {
                    builder.code(304).body("".toResponseBody(null)).build()
                } else {
                    // The 200 answer carries the ETag the next request is expected to send back.
                    builder.code(200).header("ETag", "\"v7\"").body(CONFIG.toResponseBody("application/json".toMediaType())).build()
                }
            }
        }
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/manga_prefs.preferences_pb")
        }
        settings = UserSettings(SharedStateLoader(store), ProviderConfigs.INSTANCE)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The SubscriptionRepository is wired with real FirebaseAuth and an empty FlagProvider that
     * keeps its interface defaults.
     */
    private fun repository(fetcher: RemoteConfigFetcher): PlanRepository {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val auth = FirebaseAuth.getInstance()
        val subscriptions = SubscriptionRepository(
            context, AccountSource(auth), CloudUserRepository(auth), PurchaseSource(context), SettingsStore(context), object : FlagProvider {}
        )
        return PlanRepository(settings, subscriptions, fetcher)
    }

    @Test
    fun aRemoteConfigThatSwitchesASourceOffHidesItsPlanFromAFreeUser() = runBlocking {
        val fetcher = RemoteConfigFetcher(client, settings, ProviderConfigs.INSTANCE)

        fetcher.fetchAndStoreConfig()

        // The entry with "enabled": false switches that source off in the stored configs.
        assertFalse(settings.loadConfigs().getValue("mangalib").enabled)
        // The "parse_domain" from the config becomes the value getConfig returns for that source.
        assertEquals("http://mirror.local", settings.getConfig("remanga"))
        assertEquals("\"v7\"", settings.remoteConfigEtag)
        assertEquals(3L, settings.remoteConfigVersion)
        // After one successful fetch the counter reads 1.
        assertEquals(1, fetcher.pendingCountFlow.value)
        val plans = repository(fetcher).filterPlansByTier(null)
        // For a null tier, five plans are returned in this order, without the disabled source, and
        // they are renumbered 1 to 5 with no gap.
        assertEquals(listOf("readmanga", "usagi", "remanga", "mangabuff", "senkuro"), plans.map { it.id })
        assertEquals(listOf(1, 2, 3, 4, 5), plans.map { it.position })
    }

    @Test
    fun aNotModifiedAnswerLeavesTheStoredConfigAsItWas() = runBlocking {
        val fetcher = RemoteConfigFetcher(client, settings, ProviderConfigs.INSTANCE)
        fetcher.fetchAndStoreConfig()

        // The second fetch sends the stored ETag and gets a 304 back.
        fetcher.fetchAndStoreConfig()

        assertEquals("\"v7\"", requests.last().header("If-None-Match"))
        // After the 304 the counter and the stored version keep the values from the first fetch.
        assertEquals(1, fetcher.pendingCountFlow.value)
        assertEquals(3L, settings.remoteConfigVersion)
    }

    @Test
    fun anUnreachableBackendLeavesTheStoredConfigAndThrowsNothing() = runBlocking {
        val offline = HttpClient(OkHttp) {
            // Every request fails before any response exists.
            engine { addInterceptor { throw java.net.ConnectException("Connection refused") } }
        }
        val fetcher = RemoteConfigFetcher(offline, settings, ProviderConfigs.INSTANCE)

        // fetchAll must swallow the connection failure; the test fails if it throws.
        fetcher.fetchAll()

        // Nothing was fetched, so the counter stays 0 and no ETag is stored.
        assertEquals(0, fetcher.pendingCountFlow.value)
        assertEquals(null, settings.remoteConfigEtag)
    }

    @Test
    fun premiumAddsThePremiumSourcesButNotTheFullAccessOnes() {
        // No fetch is made, so the plans come from the built-in configs alone.
        val plans = repository(RemoteConfigFetcher(client, settings, ProviderConfigs.INSTANCE))
            .filterPlansByTier(PremiumState("2099-01-01T00:00:00Z", true, false))

        // Premium yields 12 plans, ending with ninemangaru, and none of them are of the FULL tier.
        assertEquals(12, plans.size)
        assertEquals("ninemangaru", plans.last().id)
        assertFalse(plans.any { it.tier == AccessTier.FULL })
    }

    @Test
    fun anUnknownIdFallsBackToTheDummySource() {
        val repository = repository(RemoteConfigFetcher(client, settings, ProviderConfigs.INSTANCE))

        // An unknown id returns the plan with id "dummy" instead of failing.
        assertEquals("dummy", repository.findPlanById("no-such-source").id)
        // A known id returns its own plan; its title differs from the id in case.
        assertEquals("ReManga", repository.findPlanById("remanga").title)
    }

    companion object {
        /**
         * The tests check only "version" and the "sources" entries; "socials" and "adult_content"
         * are still part of the body that is sent.
         */
        const val CONFIG = """{"version": 3,
            "sources": [{"id": "mangalib", "enabled": false}, {"id": "remanga", "parse_domain": "http://mirror.local"}],
            "socials": [{"id": "telegram", "url": "http://localhost/socials/telegram"}],
            "adult_content": {"google": false}}"""
    }
}
