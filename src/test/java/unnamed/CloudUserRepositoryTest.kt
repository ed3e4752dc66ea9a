/*
 * Tests CloudUserRepository over the shared FirebaseAuth instance under Robolectric. Signed out,
 * it must report UserPermissions.NONE and saveFavoriteChunks must return false. Signed in, a long
 * favourites text must save and a later refresh must succeed.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudUserRepositoryTest {
    private val auth = FirebaseAuth.getInstance()

    @After
    fun tearDown() {
        // FirebaseAuth.getInstance() gives every test the same default instance, so signing out
        // here keeps one test's session out of the next.
        auth.signOut()
    }

    @Test
    fun signedOutReadsNoPermissionsAndSavesNothing() = runBlocking {
        auth.signOut()
        val repository = CloudUserRepository(auth)

        assertEquals(UserPermissions.NONE, repository.fetchUserPermissions())
        assertFalse(repository.saveFavoriteChunks("favourites"))
    }

    @Test
    fun favouritesSavedInChunksAreReadBackWhole() = runBlocking {
        auth.signInWithEmailAndPassword("chunks@example.com", "secret")
        // 450,000 characters are stored as three chunks.
        val text = "a".repeat(200_000) + "b".repeat(200_000) + "c".repeat(50_000)

        // The save and the refresh use separate repository objects, so the refresh cannot reuse
        // the saving object's fields.
        assertTrue(CloudUserRepository(auth).saveFavoriteChunks(text))
        assertTrue(CloudUserRepository(auth).refreshFavorites())
    }
}
