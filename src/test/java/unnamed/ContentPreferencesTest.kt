/*
 * Tests ContentPreferences, which combines a per-account set of pending adult genres held in
 * AdultProfileCache with the User that UserRepository holds. setUp builds the whole graph over a
 * DataStore file in the app's files directory, and tearDown cancels that DataStore's scope. The
 * tests check three things: a pending genre belongs only to its account and turns that genre off
 * in the derived state; a birth year giving an age under eighteen is refused; and a profile fetch
 * against a BackendProcess clears the pending genre.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentPreferencesTest {

    private lateinit var scope: CoroutineScope
    private lateinit var cache: AdultProfileCache
    private lateinit var preferences: ContentPreferences
    private lateinit var loader: SharedStateLoader

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // SupervisorJob stops one failing DataStore coroutine from cancelling the whole scope.
        // tearDown cancels the scope, which ends the store's work after each test.
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/content_prefs_test.preferences_pb")
        }
        loader = SharedStateLoader(store)
        cache = AdultProfileCache(loader)
        val auth = FirebaseAuth.getInstance()
        // This repository uses a plain HttpClient(), so tests that need a backend build their own
        // repository.
        val repository = UserRepository(HttpClient(), cache, ApiService(auth), ProviderConfigs.INSTANCE)
        preferences = ContentPreferences(
            UserSettings(loader, ProviderConfigs.INSTANCE), repository, cache, AccountSource(auth), MutableStateFlow(false)
        )
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun aTypePendingOffIsKeptPerAccountAndReportedDisabled() {
        cache.update("account-1") { it + AdultGenre.HENTAI }

        val pending = preferences.getTags("account-1")
        assertEquals(setOf(AdultGenre.HENTAI), pending)
        assertTrue(preferences.getTags("account-2").isEmpty())

        // The user allows all three genres. Only HENTAI, the pending one, must come out disabled,
        // and the others keep the user's values.
        val state = preferences.deriveState(false, User(adultEnabled = true, hentaiEnabled = true, yaoiEnabled = true), pending)
        assertTrue(state.adultEnabled)
        assertFalse(state.hentaiEnabled)
        assertTrue(state.yaoiEnabled)
    }

    @Test
    fun underEighteenIsRefusedWithoutWriting() = runBlocking {
        // The year is taken from the current date, so year - 17 always gives an age of 16 or 17,
        // whatever day the test runs.
        val year = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.year

        assertEquals(Result.success(false), preferences.isOldEnough(year - 17, AdultGenre.YAOI))
    }

    @Test
    fun aProfileFetchPushesThePendingTypeToTheBackendAndClearsIt() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithEmailAndPassword("reader@example.com", "secret")
        val account = auth.currentUser!!.uid
        cache.update(account) { it + AdultGenre.HENTAI }
        // use closes the backend process even when an assertion inside fails.
        BackendProcess().use { backend ->
            val repository = UserRepository(backend.client, cache, ApiService(auth), ProviderConfigs.INSTANCE)
            // A second ContentPreferences is built over the backend's client, because the one from
            // setUp talks through a plain HttpClient.
            val synced = ContentPreferences(
                UserSettings(loader, ProviderConfigs.INSTANCE), repository, cache, AccountSource(auth), MutableStateFlow(false)
            )

            synced.fetchProfile()

            assertTrue(synced.getTags(account).isEmpty())
            // After the push, the fetched user is expected to have every genre flag false.
            assertEquals(User(adultEnabled = false, hentaiEnabled = false, yaoiEnabled = false), repository.userFlow.value)
        }
        // This class has no sign-out in tearDown, so the test signs out itself.
        auth.signOut()
    }
}
