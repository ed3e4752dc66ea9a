/*
 * Tests AuthenticationImpl's sign-in flow against a locally initialized Firebase app. The launcher
 * is replaced by one that only records intents, and the test sends the sign-in result itself, so
 * no sign-in screen really opens. signIn keeps the order fixed: request sign-in, idle the main
 * looper, then deliver the result code the caller's lambda returns.
 */
package com.prinonor.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.FirebaseAuthUIAuthenticationResult
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.auth.FirebaseAuth
import com.prinonor.core.services.auth.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthenticationImplTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val launched = mutableListOf<Intent>()

    @Before
    fun firebaseApp() {
        // initializeApp throws if a default app already exists in the process, so it runs only for
        // the first test.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("key").setProjectId("test").build()
            )
        }
        // Each test starts signed out, so a user left from an earlier test can't leak into this
        // one.
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The lambda runs after the launch and before the result, so it can sign in first and then
     * return the result code.
     */
    private fun signIn(result: (AuthenticationImpl) -> Int): User? {
        val authentication = AuthenticationImpl(context)
        authentication.launcher = object : ActivityResultLauncher<Intent>() {
            override fun launch(input: Intent, options: ActivityOptionsCompat?) {
                launched += input
            }

            override fun unregister() {}

            override val contract: ActivityResultContract<Intent, *> = FirebaseAuthUIActivityResultContract()
        }
        // A non-null starting value lets assertNull tell a callback that reported null apart from
        // one that never ran.
        var reported: User? = User("none", null, "")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        authentication.signIn(activity) { reported = it }
        // Lets work that signIn posted to the main thread run before the result arrives.
        ShadowLooper.idleMainLooper()
        authentication.onSignInResult(FirebaseAuthUIAuthenticationResult(result(authentication)))
        return reported
    }

    @Test
    fun signInOpensTheSignInScreenAndReportsTheUser() {
        val user = signIn {
            FirebaseAuth.getInstance().signInWithEmailAndPassword("reader@example.com", "secret")
            Activity.RESULT_OK
        }

        // single() fails unless exactly one intent was launched.
        assertEquals(KickoffActivity::class.java.name, launched.single().component!!.className)
        assertEquals("reader@example.com", user!!.email)
        // The reported id must match the uid of the account that is signed in now.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, user.id)
    }

    @Test
    fun leavingTheSignInScreenReportsNoUser() {
        assertNull(signIn { Activity.RESULT_CANCELED })
    }
}
