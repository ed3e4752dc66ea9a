/*
 * Checks MediaFileCache.createCacheFile with a null second argument: the file is placed directly
 * in the app's cacheDir, takes the extension of the URL's path and ".dat" when the path has none,
 * and two calls give two different names.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaFileCacheTest {

    @Test
    fun aNewFileGoesBesideTheCacheDirectoryWithTheUrlsOrTheDefaultExtension() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val cache = MediaFileCache(context)

        // The !! is needed because createCacheFile returns a nullable File.
        val noExtension = cache.createCacheFile("https://example.org/media/file", null)!!
        assertEquals(context.cacheDir, noExtension.parentFile)
        assertTrue(noExtension.name.endsWith(".dat"))

        val fromUrl = cache.createCacheFile("https://example.org/media/page.png", null)!!
        assertTrue(fromUrl.name.endsWith(".png"))
        assertTrue(fromUrl.name != noExtension.name)
    }
}
