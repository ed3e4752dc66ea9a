/*
 * Checks that BrowserActivity, opened on a source's sign-in page, saves the bearer token of an
 * intercepted API request and closes, but only when it was opened for sign-in. Before each test
 * Koin is started with a SharedPrefHelper over "manga_prefs", a TokenFetcher, a PremiumChecker and
 * a SourcesHelper, and after each test Koin is stopped so the next start does not meet a running
 * context. The helper builds the activity through Robolectric and hands a hand-made
 * WebResourceRequest straight to the WebView's client, as the page's own request would reach it.
 */
package com.prinonor.ui.browser

import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.core.source.SourcesHelper
import com.prinonor.data.preference.SharedPrefHelper
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowserActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The same "manga_prefs" file the Koin SharedPrefHelper wraps, so the test reads back exactly
     * what the activity stored.
     */
    private val prefs get() = context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        startKoin {
            modules(module {
                single { SharedPrefHelper(prefs) }
                single { TokenFetcher(get()) }
                // Each get() inside this factory resolves the SharedPrefHelper single, the only
                // single of that type in the module.
                single<PremiumChecker> {
                    val authentication = AuthenticationImpl(context)
                    PremiumCheckerImpl(
                        context, authentication, CloudDatabaseImpl(get(), authentication, context),
                        YooKassaPayment(OkHttpClient(), get())
                    )
                }
                single { SourcesHelper(get(), get()) }
            })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * A minimal GET request: only the URL and headers vary, and it is never main frame, a redirect
     * or a gesture.
     */
    private fun request(url: String, headers: Map<String, String>) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = headers
    }

    /** Opens the source's sign-in page and lets the page send its API request with the token. */
    private fun signInPageSendsToken(isAuth: Boolean): BrowserActivity {
        // The last argument is the isAuth flag, which is the only input that differs between the
        // two tests.
        val intent = BrowserActivity.newIntent(context, "https://remanga.org/user/login", "remanga", isAuth)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        val webView = activity.binding.webView
        // The request goes to the current-user API endpoint and carries "Authorization: Bearer
        // tok-123", as a signed-in page would send it.
        shadowOf(webView).webViewClient.shouldInterceptRequest(
            webView,
            request("https://api.remanga.org/api/v2/users/current/", mapOf("Authorization" to "Bearer tok-123"))
        )
        return activity
    }

    @Test
    fun signInSavesTheSourcesTokenAndCloses() {
        val activity = signInPageSendsToken(isAuth = true)

        // The stored value is "tok-123", the header value without its "Bearer " prefix, kept under
        // "remanga_token".
        assertEquals("tok-123", prefs.getString("remanga_token", null))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageOpenedOnlyToReadKeepsNoToken() {
        val activity = signInPageSendsToken(isAuth = false)

        // Opened only to read, the same request stores nothing, and the activity stays open.
        assertNull(prefs.getString("remanga_token", null))
        assertFalse(activity.isFinishing)
    }
}
