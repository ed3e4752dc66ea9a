/*
 * Checks that PromoCodeRepository.redeem, run against a BackendProcess's client with an ApiService
 * over FirebaseAuth, returns a failed Result for an unknown code. That failure's ApiException
 * carries the server's error code. The code is sent with spaces around it, and use closes the
 * backend even when an assertion fails.
 */
package unnamed

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.promo.ApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromoCodeRepositoryTest {

    @Test
    fun anUnknownCodeIsRefusedWithTheServersErrorCode() = runBlocking {
        val auth = FirebaseAuth.getInstance()
        auth.signInWithEmailAndPassword("reader@example.com", "secret")
        BackendProcess().use { backend ->
            val repository = PromoCodeRepository(backend.client, ApiService(auth), ProviderConfigs.INSTANCE)

            val error = repository.redeem(" summer ").exceptionOrNull()

            // The cast expects the failure to be an ApiException; any other failure fails the test
            // with a ClassCastException.
            assertEquals("PROMO_CODE_NOT_FOUND", (error as ApiException).errorCode.code)
        }
        auth.signOut()
    }
}
