/*
 * Tests how SubscriptionRepository derives the premium state, on the signed-out path, from a
 * cached state that has expired, and from a confirmed purchase. Every repository is built over the
 * same FirebaseAuth and SettingsStore, so one instance's cache is visible to the next. start sets
 * status from the cache and the sign-in; refresh takes a purchase result.
 */
package unnamed

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SubscriptionRepositoryTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Shared by every repository this test builds, which lets a second instance read what a first
     * one cached.
     */
    private val settings = SettingsStore(context)

    /**
     * The anonymous FlagProvider overrides nothing, so every flag keeps the interface's defaults.
     */
    private fun repository() = SubscriptionRepository(
        context, AccountSource(auth), CloudUserRepository(auth), PurchaseSource(context), settings, object : FlagProvider {}
    )

    @After
    fun tearDown() {
        // Signing out keeps one test's sign-in from carrying over to the next through the shared
        // FirebaseAuth instance.
        auth.signOut()
    }

    @Test
    fun signedOutStartsNotPremium() {
        auth.signOut()
        val repository = repository()

        repository.start()

        assertEquals(PremiumState.DEFAULT, repository.status.value)
    }

    @Test
    fun anExpiredCachedPremiumStartsAsNotPremiumKeepingTheTrial() = runBlocking {
        auth.signInWithEmailAndPassword("expired@example.com", "secret")
        // Caches a premium state whose expiry has passed, with the trial flag set.
        settings.store.edit {
            it[SettingsStore.PREMIUM] = true
            it[SettingsStore.EXPIRES_AT] = "2020-01-01T00:00:00Z"
            it[SettingsStore.TRIAL] = true
        }

        val repository = repository()
        repository.start()

        // The test expects no expiry, premium off, and the trial still set.
        assertEquals(PremiumState(null, false, true), repository.status.value)
    }

    @Test
    fun aConfirmedPurchaseMakesPremiumAndIsCachedForTheNextStart() = runBlocking {
        auth.signInWithEmailAndPassword("buyer@example.com", "secret")
        val bought = PremiumState("2099-01-01T00:00:00Z", true, false)

        // One repository records the confirmed purchase; a fresh one's start must rebuild the same
        // state from the cache alone.
        repository().refresh(PurchaseInfo(true, "2099-01-01T00:00:00Z", false))
        val next = repository()
        next.start()

        assertEquals(bought, next.status.value)
    }
}
