/*
 * Tests the authentication view model taken from a Koin container started from the program's
 * module list, and checks the Firebase Auth session directly. setUp starts a fresh container and
 * tearDown signs out and stops it. signIn feeds the email, password and SignIn intents, then idles
 * the main looper until the state stops loading or five seconds pass. The tests then read the
 * state, the emitted events and the current Firebase user.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.launch

/** The sign-in screen's view model as the program's Koin modules (Registry) give it, over the Firebase Auth stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthenticationViewModelTest {

    /**
     * Set by setUp for each test; every view model and cache used here comes from it.
     */
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        @Suppress("UNCHECKED_CAST")
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // The module list is cast unchecked to Koin modules. startKoin fails while another
            // Koin context is running, so tearDown's stopKoin has to run between tests.
            modules(Registry.modules as List<Module>)
        }.koin
    }

    @After
    fun tearDown() {
        // The stand-in's session is process-wide: leave no account signed in for later tests.
        FirebaseAuth.getInstance().signOut()
        stopKoin()
    }

    private fun signIn(email: String, password: String): AuthenticationViewModel {
        val viewModel = koin.get<AuthenticationViewModel>()
        viewModel.handleIntent(AuthenticationIntent.EmailChanged(email))
        viewModel.handleIntent(AuthenticationIntent.PasswordChanged(password))
        viewModel.handleIntent(AuthenticationIntent.SignIn)
        val deadline = System.currentTimeMillis() + 5_000
        // Loops only while loading, so the loop never runs if sign-in ends at once. After five
        // seconds it returns whatever state there is and leaves the assertions to fail.
        while (viewModel.state.value.isLoading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return viewModel
    }

    @Test
    fun signingInMakesTheAccountCurrentAndClosesTheScreen() {
        val events = mutableListOf<AuthenticationEvent>()
        val viewModel = koin.get<AuthenticationViewModel>()
        // Collects on the main dispatcher's immediate variant, so Close is recorded as it is sent
        // while the looper idles. It is cancelled before the asserts so the list no longer
        // changes.
        val collector = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main.immediate)
            .launch { viewModel.events.collect { events.add(it) } }
        // The address has spaces around it. The asserts below expect the trimmed address both in
        // Firebase and in the state.
        viewModel.handleIntent(AuthenticationIntent.EmailChanged(" reader@example.com "))
        viewModel.handleIntent(AuthenticationIntent.PasswordChanged("secret"))
        viewModel.handleIntent(AuthenticationIntent.SignIn)
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        assertEquals("reader@example.com", FirebaseAuth.getInstance().currentUser?.email)
        assertEquals("reader@example.com", viewModel.state.value.account)
        assertEquals(listOf<AuthenticationEvent>(AuthenticationEvent.Close), events)
        assertFalse(viewModel.state.value.isLoading)
        // After a successful sign-in the password is emptied and the loading flag is back to
        // false.
        assertEquals("", viewModel.state.value.password)
    }

    @Test
    fun signingOutClearsTheAccountAndItsCachedProfile() {
        val viewModel = signIn("reader@example.com", "secret")
        // The profile cache's DataStore, written directly so the sign-out can be seen clearing it.
        val cache = koin.get<AdultProfileCache>().store
        kotlinx.coroutines.runBlocking {
            // The JSON is written inside runBlocking, so it is stored before the sign-out starts.
            cache.updateData { it.toMutablePreferences().apply { this[AdultProfileCache.profileJsonKey] = "{\"is_adult\":true}" }.toPreferences() }
        }
        assertEquals("reader@example.com", viewModel.state.value.account)

        viewModel.handleIntent(AuthenticationIntent.SignOut)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNull(viewModel.state.value.account)
        // snapshot() reads the store's current preferences; the profile key must be absent after
        // signing out.
        assertNull(cache.snapshot()[AdultProfileCache.profileJsonKey])
    }

    @Test
    fun aRefusedSignInStaysOnTheFormWithItsReason() {
        // An empty password makes the sign-in fail, leaving no user and an error in the state.
        val viewModel = signIn("reader@example.com", "")

        assertNull(FirebaseAuth.getInstance().currentUser)
        assertNotNull(viewModel.state.value.error)
        assertFalse(viewModel.state.value.isLoading)

        // Typing again clears the reason.
        viewModel.handleIntent(AuthenticationIntent.PasswordChanged("secret"))
        assertNull(viewModel.state.value.error)
        // Changing the password leaves the email as it was typed.
        assertTrue(viewModel.state.value.email == "reader@example.com")
    }
}
