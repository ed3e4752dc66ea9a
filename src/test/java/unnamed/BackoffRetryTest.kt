/*
 * Checks that BackoffRetry gives up after its attempt count when every subscription poll fails,
 * and that it then clears the pending-payment flag in UserSettings. setUp builds a preferences
 * DataStore over a file in the app's files dir, running on an IO scope with a supervisor job.
 * tearDown cancels that scope. FailingApi counts fetchSubscription calls and fails each one, while
 * its other methods throw if they are reached.
 */
package unnamed

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.subscription.SubscriptionState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackoffRetryTest {

    /**
     * Runs the DataStore's coroutines. SupervisorJob keeps one failed child from cancelling the
     * store's other work.
     */
    private lateinit var scope: CoroutineScope
    private lateinit var settings: UserSettings

    /** A backend that never confirms the payment: each poll fails. */
    private class FailingApi : SubscriptionApi {
        /**
         * Incremented once per poll, so it equals the number of attempts made.
         */
        var fetches = 0
        override val subscriptionStateFlow: StateFlow<SubscriptionState?> = MutableStateFlow(null)
        override suspend fun cancelSubscription(): Result<SubscriptionDetails> = error("not called")
        override suspend fun refreshSubscription(): Any = error("not called")
        override suspend fun startCheckout(plan: PricingPlan, email: String?): Result<String?> = error("not called")
        override suspend fun fetchSubscription(register: Boolean): Result<SubscriptionState> {
            fetches++
            return Result.failure(IllegalStateException("offline"))
        }
        override suspend fun resumeSubscription(): Result<SubscriptionDetails> = error("not called")
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        val store = PreferenceDataStoreFactory.create(scope = scope) {
            File(context.filesDir, "datastore/manga_prefs.preferences_pb")
        }
        // Settings read and written through the store above, with the shared provider
        // configuration.
        settings = UserSettings(SharedStateLoader(store), ProviderConfigs.INSTANCE)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun failedPollsUseUpTheAttemptsAndClearThePendingPayment() = runBlocking {
        val api = FailingApi()
        // Set true first, so the false read at the end shows the retry cleared it.
        settings.setPaymentPending(true)
        // The repository is only reached once the backend confirms, which never happens here.
        val retry = BackoffRetry(api, object : RetryResultState {
            override fun start() = Unit
            override suspend fun refreshIfStale() = Unit
        }, settings)

        // Called with 3 and 1L. The result is false, and the counter below shows three polls, one
        // per attempt.
        assertFalse(retry.retryWithBackoff(3, 1L))
        assertEquals(3, api.fetches)
        // Reads the delegated property through getValue with an entry of UserSettings.PROPERTIES;
        // the flag set true above must now read false.
        assertEquals(false, settings.isPaymentPending.getValue(settings, UserSettings.PROPERTIES[19]))
    }
}
