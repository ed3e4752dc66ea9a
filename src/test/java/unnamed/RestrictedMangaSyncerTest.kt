/*
 * Runs one RestrictedMangaSyncer sync against a BackendProcess, over the real Room database of
 * RepositoryFixture. It then checks that the restricted table mirrors the backend's list: the row
 * seeded with id 999 is removed, and ids 1001 and 1002 are stored with their dirs.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.prinonor.data.db.entity.restricted.RestrictedEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestrictedMangaSyncerTest {

    @Test
    fun aSyncStoresTheBackendsRestrictedTitlesAndDropsOnesItNoLongerLists() = runBlocking {
        val fixture = RepositoryFixture(ApplicationProvider.getApplicationContext<Application>())
        // Stored by an earlier sync; the backend lists it no more.
        fixture.db.restrictedDao.upsertRestricted(RestrictedEntity(999L, "Unlisted", emptyList(), listOf("unlisted")))
        // use closes the backend once sync returns, and also if it throws.
        BackendProcess().use { backend ->
            RestrictedMangaSyncer(backend.client, fixture.repository, ProviderConfigs.INSTANCE).sync()
        }

        // Sorting by id makes the comparison independent of the order in which the DAO returns
        // rows.
        val stored = fixture.db.restrictedDao.readRestrictedList().sortedBy { it.id }
        assertEquals(listOf(1001L, 1002L), stored.map { it.id })
        assertEquals(listOf("licensed-title-two", "lt2"), stored[1].dirs)
        fixture.close()
    }
}
