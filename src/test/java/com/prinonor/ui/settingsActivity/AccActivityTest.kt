/*
 * Checks the account screen under Robolectric in two tests. In the first, a signed-in user's email
 * is shown and the premium check reports unpaid, so the premium row stays visible. In the second,
 * tapping through the payment dialog ends in the payment-error toast. The first test builds the
 * authentication, cloud database, payment and premium checker by hand and registers them in Koin
 * before the screen is built, because the screen takes them from Koin. The second test runs on the
 * program's own Application class, whose Koin setup supplies them. Each test stops Koin and signs
 * out afterwards, so the next test can start Koin again.
 */
package com.prinonor.ui.settingsActivity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.R
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.auth.Authentication
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.data.preference.SharedPrefHelper
import com.prinonor.ui.settingsActivity.account.AccActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.BackendProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccActivityTest {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Koin must be stopped between tests because startKoin fails while a Koin context is still
        // running.
        stopKoin()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun showsTheSignedInUsersEmailAndStaysUnpaid() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
        // One helper instance is shared by the cloud database and the payment, so both see the
        // same stored values.
        val prefs = SharedPrefHelper(context.getSharedPreferences("manga_prefs", Context.MODE_PRIVATE))
        val authentication = AuthenticationImpl(context)
        val checker = PremiumCheckerImpl(
            context, authentication, CloudDatabaseImpl(prefs, authentication, context), YooKassaPayment(OkHttpClient(), prefs)
        )
        // The module must be registered before buildActivity, or the screen's lookups of these
        // three types would find nothing.
        startKoin {
            modules(module {
                single { prefs }
                single<Authentication> { authentication }
                single<PremiumChecker> { checker }
            })
        }

        runBlocking {
            // The screen's own premium check (run when it is created) gives the answer.
            val answer = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(10_000) { checker.isPremium.first() } }
            val activity = Robolectric.buildActivity(AccActivity::class.java).setup().get()
            assertEquals("reader@example.com", activity.findViewById<TextView>(R.id.email).text.toString())

            assertFalse(answer.await())
            // The screen reacts to the answer through work posted to the main looper, so the
            // looper is drained before the row's visibility is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.findViewById<android.view.View>(R.id.accPremium).isVisible)
        }
    }

    @Test
    @Config(application = com.prinonor.Application::class)
    fun payShowsThePaymentErrorWhenNoConfirmationComesBack() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
        val billing = BackendProcess()
        System.setProperty("prinonor.billing.url", "http://127.0.0.1:${billing.port}")
        // The finally block closes the process and clears the property even when an assertion
        // fails, so later tests don't inherit the URL.
        try {
            // As SettingsFragment's account row opens it, with the program's Koin.
            val activity = Robolectric.buildActivity(AccActivity::class.java, Intent(context, AccActivity::class.java)).setup().get()
            val prefs = GlobalContext.get().get<SharedPrefHelper>()
            // Clears earlier toasts so only one raised by this tap counts. It then taps the
            // premium row and the YooKassa button of the newest dialog. It polls up to 500 times,
            // draining the main looper and sleeping 10 ms each round, and returns the first
            // toast's text. If none appears it fails.
            fun pay(): String {
                ShadowToast.reset()
                activity.findViewById<android.view.View>(R.id.accPremium).performClick()
                ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.accPremiumBuyYooKassa).performClick()
                repeat(500) {
                    if (ShadowToast.getLatestToast() != null) return ShadowToast.getTextOfLatestToast()
                    shadowOf(Looper.getMainLooper()).idle()
                    Thread.sleep(10)
                }
                error("no toast shown")
            }

            // The billing stand-in makes the payment, unpaid, with no confirmation URL to open.
            assertEquals(activity.getString(R.string.toast_payment_error), pay())
            // A payment ID is still stored in preferences even though the flow ends in the error
            // toast.
            assertFalse(prefs.paymentID.isNullOrBlank())
        } finally {
            billing.close()
            System.clearProperty("prinonor.billing.url")
        }
    }
}
