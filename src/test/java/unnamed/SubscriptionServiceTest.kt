/*
 * Tests that SubscriptionService stores a fetched subscription and drops it when the backend
 * refuses the session. The Ktor client's OkHttp engine gets an interceptor that answers every
 * request itself and counts calls. The first call gets 200 with SUBSCRIPTION, and every later one
 * gets 403. The single test therefore depends on the order of its two fetches.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.subscription.SubscriptionKeys

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubscriptionServiceTest {

    // The backend: the subscription on the first fetch, then a refusal of the session (403).
    private var calls = 0
    private val client = HttpClient(OkHttp) {
        engine {
            // The interceptor builds the response without calling chain.proceed, so no request
            // leaves the process.
            addInterceptor { chain ->
                val builder = Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).message("")
                // With the post-increment, the first request sees 0 and gets the subscription; the
                // second and every later one see 1 or more and get 403.
                if (calls++ == 0) {
                    builder.code(200).body(SUBSCRIPTION.toResponseBody("application/json".toMediaType())).build()
                } else {
                    builder.code(403).body("session ended".toResponseBody(null)).build()
                }
            }
        }
    }

    @Test
    fun aFetchIsStoredAndARejectedSessionDropsIt() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val store = SettingsStore(context)
        val service = SubscriptionService(client, store, ApiService(FirebaseAuth.getInstance()), ProviderConfigs.INSTANCE)

        val state = service.fetchSubscription(false).getOrThrow()
        assertTrue(state.active)
        assertEquals("month", state.plan)
        // The raw JSON body is stored unchanged under SubscriptionKeys.JSON.
        assertEquals(SUBSCRIPTION, store.store[SubscriptionKeys.JSON])
        // A successful fetch also publishes the same state on subscriptionStateFlow.
        assertEquals(state, service.subscriptionStateFlow.value)

        // The second fetch meets the 403, and its failure comes back inside the Result instead of
        // being thrown.
        val refused = service.fetchSubscription(false).exceptionOrNull()
        assertTrue(refused is PlaceholderMessage)
        // After the refusal, both the stored JSON and the active flag are removed.
        assertNull(store.store[SubscriptionKeys.JSON])
        assertNull(store.store[SubscriptionKeys.ACTIVE])
    }

    private companion object {
        /**
         * Active monthly plan with auto-renewal; the assertions above read active and plan from
         * this body.
         */
        const val SUBSCRIPTION = """{"active":true,"plan":"month","autoRenew":true}"""
    }
}
