/*
 * Tests SubscriptionViewModel as Koin builds it from the program's Registry modules, with an extra
 * definition that hands out the HttpClient from BackendProcess. Each test drives the view model
 * with handleAction, then polls with waitUntil, which idles the main looper between checks. It
 * asserts on PlanScreenState, on the replayed events and on the repository's subscription flow.
 */
package unnamed

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The subscription screen's view model as Koin gives it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionViewModelTest {

    private val auth = FirebaseAuth.getInstance()
    private lateinit var backend: BackendProcess
    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // A new backend per test; tearDown closes it after Koin stops.
        backend = BackendProcess()
        @Suppress("UNCHECKED_CAST")
        koin = startKoin {
            androidContext(ApplicationProvider.getApplicationContext<Application>())
            // The extra module supplies backend.client as the HttpClient.
            modules(Registry.modules as List<Module> + module { single<HttpClient> { backend.client } })
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.close()
        auth.signOut()
    }

    @Test
    fun aPromoCodeTheBackendDoesNotKnowIsRefused() {
        auth.signInWithEmailAndPassword("reader@example.com", "secret")
        val viewModel = koin.get<SubscriptionViewModel>()

        // The code is entered with surrounding spaces.
        viewModel.handleAction(CodeChanged(" summer "))
        viewModel.handleAction(ApplyCode.INSTANCE)
        // The lookup is marked in flight right after ApplyCode, before the backend answers.
        assertTrue(state(viewModel).codeLookupInFlight)
        waitUntil { !state(viewModel).codeLookupInFlight }

        assertFalse(state(viewModel).hasSelection)
        assertNull(state(viewModel).selectedCode)
        assertTrue(viewModel.planIndex.isEmpty())
        // events replays what it emitted, so the message can be read after the fact; its key is
        // the generic unknown-error one.
        val message = (viewModel.events.replayCache.single() as ShowMessageEvent).message as MessageText
        assertEquals("sub_error_unknown", message.text.key)
    }

    @Test
    fun aCheckoutOpensThePaymentPageAndLeavesTheUserUnpaid() {
        auth.signInWithEmailAndPassword("reader@example.com", "secret")
        val viewModel = koin.get<SubscriptionViewModel>()

        viewModel.handleAction(CheckoutClicked.INSTANCE)
        waitUntil { viewModel.events.replayCache.isNotEmpty() }

        // The only event is the payment link, which points to a confirmation path.
        val link = viewModel.events.replayCache.single() as PaymentLinkEvent
        assertTrue(link.url.contains("/confirm/"))
        assertNull(state(viewModel).activeStep)
        assertTrue(viewModel.pendingRestart)
        val settings = koin.get<UserSettings>()
        // The payment is recorded as pending in UserSettings, read through the property's
        // delegate.
        assertEquals(true, settings.isPaymentPending.getValue(settings, UserSettings.PROPERTIES[19]))
        // Nothing confirms the payment: the backend still reports no subscription (the screen's own load), nor does the screen.
        waitUntil { viewModel.repository.subscriptionStateFlow.value != null }
        assertFalse(viewModel.repository.subscriptionStateFlow.value!!.active)
        // Idling lets the state reach the screen before its active flag is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(state(viewModel).active)
    }

    @Test
    fun signedOutTheScreenIsNotReadyAndARefreshAsksNothing() {
        val viewModel = koin.get<SubscriptionViewModel>()
        // Waits for the initial load to end so the refresh below starts from a settled state.
        waitUntil { !state(viewModel).loading }

        viewModel.handleAction(RefreshSubscription.INSTANCE)

        assertFalse(state(viewModel).ready)
        assertFalse(state(viewModel).loading)
        // The repository's state stays null, which shows the refresh fetched nothing while signed
        // out.
        assertNull(viewModel.repository.subscriptionStateFlow.value)
    }

    /**
     * Casts the view model's state to PlanScreenState, so it throws if the state holds anything
     * else.
     */
    private fun state(viewModel: SubscriptionViewModel) = viewModel.state.value as PlanScreenState

    /**
     * Polls for up to 10 seconds, idling the main looper and then sleeping 20 ms each pass; check
     * throws "timed out" once the time is up.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
