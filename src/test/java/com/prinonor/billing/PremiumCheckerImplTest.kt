/*
 * Checks PremiumCheckerImpl's first isPremium answer for a signed-out user, then for a signed-in
 * user before and after that user's Firestore document gets admin set to true.
 */
package com.prinonor.billing

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.prinonor.auth.AuthenticationImpl
import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.core.services.billing.YooKassaPayment
import com.prinonor.data.preference.SharedPrefHelper
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PremiumCheckerImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Uses its own preference file named "test", so the app's default preferences stay untouched.
     */
    private val prefs = SharedPrefHelper(context.getSharedPreferences("test", Context.MODE_PRIVATE))

    private fun checker(authentication: AuthenticationImpl) = PremiumCheckerImpl(
        context, authentication, CloudDatabaseImpl(prefs, authentication, context), YooKassaPayment(OkHttpClient(), prefs)
    )

    /** The first premium answer of one check. */
    private fun check(checker: PremiumCheckerImpl): Boolean = runBlocking {
        // UNDISPATCHED runs the collector at once until it first suspends, so it is already
        // subscribed before the launched check starts.
        val answer = async(start = CoroutineStart.UNDISPATCHED) { checker.isPremium.first() }
        // Inside runBlocking this starts only after the async block suspends, because both share
        // the one blocking thread.
        val job = launch { checker.checkPremium() }
        // Cancelling after the first answer stops runBlocking from waiting for checkPremium to
        // end.
        answer.await().also { job.cancel() }
    }

    @Test
    fun signedOutUserIsNotPremium() {
        FirebaseAuth.getInstance().signOut()
        assertFalse(check(checker(AuthenticationImpl(context))))
    }

    @Test
    fun withNoStorePurchaseOnlyTheAdminFlagMakesPremium() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
        val authentication = AuthenticationImpl(context)
        val checker = checker(authentication)
        // No admin flag has been written yet, so this first check must be false.
        assertFalse(check(checker))

        // The document path uses the signed-in user's id, so the second check reads the flag
        // written here.
        FirebaseFirestore.getInstance().document("users/${authentication.localeUser!!.id}").set(mapOf("admin" to true))
        assertTrue(check(checker))
    }
}
