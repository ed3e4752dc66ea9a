/*
 * Exercises UserSettings over a Preferences DataStore under Robolectric. Values are written
 * through PreferenceDelegates into the same SharedStateLoader that the settings read, and
 * storedNames lists the keys that the loader holds. The tests cover merging per-source domain and
 * auth keys into one config entry, parsing stored users, the premium promo's time and dismissal
 * limits, and a build version reaching the DataStore once persist has run.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.preference.model.SourceConfigPref
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSettingsTest {

    private lateinit var scope: CoroutineScope
    private lateinit var loader: SharedStateLoader
    private lateinit var settings: UserSettings

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        // The app's settings file, as StorageFactory kind 0 names it.
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/manga_prefs.preferences_pb")
        }
        loader = SharedStateLoader(store)
        settings = UserSettings(loader, ProviderConfigs.INSTANCE)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * Stores value under the raw key name through the nullable string delegate, with settings and
     * PROPERTIES[0] as owner and property. The tests pass both String and Long values through it.
     */
    private fun put(name: String, value: Any) {
        PreferenceDelegates.nullableStringPreference(loader, name).setValue(settings, UserSettings.PROPERTIES[0], value)
    }

    /**
     * Key names in the loader's current state, used to see which keys the migration added or
     * removed.
     */
    private fun storedNames() = loader.getOrCreateState().asMap().keys.map { it.name }.toSet()

    @Test
    fun separateDomainAndAuthValuesBecomeOneStoredConfigPerSource() {
        put("mangalib_domain", "http://127.0.0.1:8080")
        put("mangalib_auth", "token")
        put("desu_config", """{"parse_domain":"http://desu.local","main_domain":""}""")
        // This source has both a _config entry and a separate domain key, so the test checks which
        // one takes precedence.
        put("desu_domain", "http://ignored.local")

        assertEquals("http://127.0.0.1:8080", settings.getConfig("mangalib"))
        // The separate domain and auth values end up in one SourceConfigPref, with no main domain.
        assertEquals(SourceConfigPref("http://127.0.0.1:8080", null, "token", true), settings.loadConfigs()["mangalib"])
        // A "_config" entry wins over a separate domain; its empty main domain reads as null.
        assertEquals(SourceConfigPref("http://desu.local", null, null, true), settings.loadConfigs()["desu"])
        // The separate keys were moved into "mangalib_config", which a fresh UserSettings reads alone.
        assertTrue("mangalib_config" in storedNames())
        // Both separate domain keys are gone, including the one whose value lost to the config
        // entry.
        assertFalse("mangalib_domain" in storedNames() || "desu_domain" in storedNames())
        // A new UserSettings over the same loader sees the merged value, so the migration was
        // stored in the loader and not only held in the first instance.
        assertEquals("http://127.0.0.1:8080", UserSettings(loader, ProviderConfigs.INSTANCE).getConfig("mangalib"))
    }

    @Test
    fun storedUserIsReadOnlyWhenItsJsonIsValid() {
        // Users are stored under "<source>_user", and an empty name reads back as null.
        put("site_user", """{"id":"42","name":""}""")
        put("broken_user", "{not json")

        assertEquals(StoredUser("42", null), settings.getUser("site"))
        // Unparsable JSON and a missing key both read as null rather than throwing.
        assertNull(settings.getUser("broken"))
        assertNull(settings.getUser("absent"))
    }

    @Test
    fun premiumPromoWaitsThreeDaysAndStopsAfterThreeDismissals() {
        // With no stored timestamp, the promo shows.
        assertTrue(settings.shouldShowPremiumPromo())

        // 86_400_000 ms is one day. Two days ago falls inside the three-day wait, while four days
        // ago falls past it.
        put("lastPremiumPromo", UserSettings.now() - 2 * 86_400_000L)
        assertFalse(settings.shouldShowPremiumPromo())
        put("lastPremiumPromo", UserSettings.now() - 4 * 86_400_000L)
        assertTrue(settings.shouldShowPremiumPromo())

        // With three dismissals recorded, the promo stays hidden even though it was last shown
        // four days ago.
        settings.premiumPromoDismissCount.setValue(settings, UserSettings.PROPERTIES[42], 3)
        assertFalse(settings.shouldShowPremiumPromo())
    }

    @Test
    fun buildVersionIsWrittenThroughToTheDataStore() = runBlocking {
        UserSettings.markBuildVersion(settings)
        // persist runs before the DataStore is read, so the assertion covers the write-through and
        // not just the loader's state.
        loader.persist()

        // single requires exactly one key named lastBuildVersion in what the DataStore emits.
        val written = loader.mutex.data.first().asMap().entries.single { it.key.name == "lastBuildVersion" }
        assertEquals("2.6.5", written.value)
    }
}
